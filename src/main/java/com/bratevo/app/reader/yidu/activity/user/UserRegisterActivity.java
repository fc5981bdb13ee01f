/*
 * Registers a new account. One button asks the server to text a verification code to the entered
 * phone number. The commit button sends the phone number, hashed password, code and device model
 * to the register endpoint. Both handlers are wired by the binding class, and each first checks
 * its required fields for emptiness and shows a toast naming the first missing one.
 */
package com.bratevo.app.reader.yidu.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.app.HUDCore;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.AppUtils;
import com.bratevo.app.common.utils.MD5;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.dto.CartonnLogin;
import com.bratevo.app.reader.yidu.http.SmsAction;
import com.bratevo.app.reader.yidu.http.UserAction;
import com.xllyll.library.view.button.XYTimeButton;

public class UserRegisterActivity extends BaseActivity {


    @BindView(R.id.send_code_bt)
    XYTimeButton sendCodeBt;

    @BindView(R.id.user_name_tv)
    EditText userNameTV;

    @BindView(R.id.user_code_tv)
    EditText userCodeTV;

    @BindView(R.id.user_pass_tv)
    EditText userPassTV;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.send_code_bt)
    void sendCodeBtCheck(View view) {
        // Only emptiness is checked; the format of the number is left to the server.
        if (userNameTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }

        SmsAction.sendSMS(userNameTV.getText().toString(), new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean body, String msg) {

                // true starts the button's countdown timer; false shows the server's message and
                // leaves the button ready.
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

        if (userPassTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入密码");
            return;
        }


        // A CartonnLogin object doubles as the register request. The password is sent as its MD5
        // hash rather than as typed, and isLight is fixed at 1.
        CartonnLogin cartonnRegister = new CartonnLogin();
        cartonnRegister.setMobile(userNameTV.getText().toString());
        cartonnRegister.setPassword(MD5.encode(userPassTV.getText().toString()));
        cartonnRegister.setIsLight(1);
        cartonnRegister.setCode(userCodeTV.getText().toString());
        cartonnRegister.setPhoneModel(AppUtils.getSystemModel());
        UserAction.userRegister(cartonnRegister, new HttpResponseHandler<UserResponse>() {
            @Override
            public void onResponse(UserResponse body, String msg) {

                // A null body means registration failed and msg is shown; any user object closes
                // this screen through popActivity.
                if (body == null) {
                    Toast(msg);
                } else {
                    popActivity();
                }

            }
        });


    }
}
