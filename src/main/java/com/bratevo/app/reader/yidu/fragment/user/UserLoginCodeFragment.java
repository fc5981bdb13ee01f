/*
 * Login screen that uses a phone number and an SMS code. The send button checks the phone field
 * and asks SmsAction to send a code. It starts the button's countdown only when the server reports
 * success. The commit button checks both fields, shows the loading HUD and calls
 * UserAction.userLoginCode. A non-null UserResponse posts the login event through finishUserLogin
 * and then pops the login activity; any other reply shows the server message. The EditText and
 * button fields are filled by the matching view binding, so the click handlers rely on the view
 * being bound first.
 */
package com.bratevo.app.reader.yidu.fragment.user;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.app.HUDCore;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.user.UserLoginActivity;
import com.bratevo.app.reader.yidu.activity.user.UserRegisterActivity;
import com.bratevo.app.reader.yidu.http.SmsAction;
import com.bratevo.app.reader.yidu.http.UserAction;
import com.xllyll.library.view.button.XYTimeButton;

public class UserLoginCodeFragment extends UserLoginFragment {
    @BindView(R.id.user_name_tv)
    EditText userNameTV;
    @BindView(R.id.user_code_tv)
    EditText userCodeTV;
    @BindView(R.id.send_code_bt)
    XYTimeButton sendCodeBt;

    public UserLoginCodeFragment(UserLoginActivity activity) {
        super(activity);
    }

    @OnClick({R.id.register_layout})
    void register_layout_check() {
        getUserLoginActivity().pushActivity(UserRegisterActivity.class);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_user_login_code;
    }

    @OnClick({R.id.send_code_bt})
    void sendCodeBtCheck(View view) {
        // Only an empty field is rejected. No format check is done, so any non-empty text is sent
        // to the server as typed.
        if (userNameTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }
        SmsAction.sendSMS(userNameTV.getText().toString(), new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean object, String message) {
                // The timer starts only on success, so after a failed send the button stays usable
                // for another try.
                if (object) {
                    sendCodeBt.startTimer();
                } else {
                    HUDCore.Toast(message);
                }
            }
        });
    }

    @OnClick({R.id.commit_button})
    void commit_button_check(View view) {
        if (userNameTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }
        // The phone check runs first, so when both fields are empty only the phone prompt is
        // shown.
        if (userCodeTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入验证码");
            return;
        }
        HUDLoading();
        UserAction.userLoginCode(userNameTV.getText().toString(), userCodeTV.getText().toString(), new HttpResponseHandler<UserResponse>() {
            @Override
            public void onResponse(UserResponse object, String message) {
                // The HUD is dismissed before the branch so it closes on both success and failure.
                HUDDismiss();
                if (object != null) {
                    finishUserLogin();
                    getUserLoginActivity().popActivity();
                } else {
                    HUDCore.Toast(message);
                }
            }
        });
    }
}
