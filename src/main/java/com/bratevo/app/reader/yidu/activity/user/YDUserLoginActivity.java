/*
 * Logs a user in with a phone number and an SMS code, on an AppCompatActivity that sets its own
 * layout and binds its own views. Requesting a code starts the button countdown when the server
 * accepts. Committing shows a loading HUD and calls the code-login endpoint. On success it
 * broadcasts a login event and closes; on failure it shows the server message.
 */
package com.bratevo.app.reader.yidu.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratevo.app.common.app.EventBusCore;
import com.bratevo.app.common.app.HUDCore;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.message.MessageEvent;
import com.bratevo.app.common.model.message.MessageEventType;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.http.SmsAction;
import com.bratevo.app.reader.yidu.http.UserAction;
import com.xllyll.library.view.button.XYTimeButton;

public class YDUserLoginActivity extends AppCompatActivity {

    @BindView(R.id.user_name_tv)
    EditText userNameTV;

    @BindView(R.id.user_code_tv)
    EditText userCodeTV;

    @BindView(R.id.send_code_bt)
    XYTimeButton sendCodeBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yd_user_login);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.back_layout)
    void back_layout_check(View view) {
        // The back area closes this activity without setting any result.
        finish();
    }

    @OnClick(R.id.send_code_bt)
    void sendCodeBtCheck(View view) {
        if (userNameTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }

        SmsAction.sendSMS(userNameTV.getText().toString(), new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean body, String msg) {
                // On success the button starts its countdown; otherwise the server message is
                // shown and the button stays ready.
                if (body) {
                    sendCodeBt.startTimer();
                } else {
                    HUDCore.Toast(msg);
                }
            }
        });
    }

    @OnClick(R.id.commit_button)
    void commit_button_check(View view) {
        if (userNameTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }

        if (userCodeTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入验证码");
            return;
        }

        // The loading HUD is dismissed first thing in the callback, on both the success and the
        // failure path.
        HUDCore.Loading();
        UserAction.userLoginCode(userNameTV.getText().toString(), userCodeTV.getText().toString(), new HttpResponseHandler<UserResponse>() {
            @Override
            public void onResponse(UserResponse body, String msg) {
                HUDCore.Dismiss();
                // A non-null user response counts as a completed login.
                if (body != null) {

                    MessageEvent messageEvent = new MessageEvent();
                    // Posts a UserLogin MessageEvent before closing so subscribers can react to
                    // the completed login.
                    messageEvent.setType(MessageEventType.UserLogin);
                    EventBusCore.sharedCore().post(messageEvent);

                    finish();
                } else {
                    HUDCore.Toast(msg);
                }
            }
        });
    }
}
