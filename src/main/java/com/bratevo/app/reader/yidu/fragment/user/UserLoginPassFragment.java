/*
 * Login screen that uses a phone number and a password, built like the SMS-code screen but without
 * a send-code button. The commit handler rejects an empty phone or password field with a toast,
 * shows the loading HUD and calls UserAction.userLoginPass. A non-null UserResponse triggers
 * finishUserLogin and then pops the login activity; anything else shows the server's message. The
 * register row pushes UserRegisterActivity onto the same login activity.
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
import com.bratevo.app.reader.yidu.http.UserAction;

public class UserLoginPassFragment extends UserLoginFragment {
    @BindView(R.id.user_name_tv)
    EditText userNameTV;
    @BindView(R.id.user_pass_tv)
    EditText userPassTV;

    public UserLoginPassFragment(UserLoginActivity activity) {
        super(activity);
    }

    @OnClick({R.id.register_layout})
    void register_layout_check() {
        getUserLoginActivity().pushActivity(UserRegisterActivity.class);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_user_login_pass;
    }

    @OnClick({R.id.commit_button})
    void commit_button_check(View view) {
        if (userNameTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }
        // The password is checked only for emptiness and is sent exactly as typed. The phone check
        // runs first, so with both fields empty only the phone prompt appears.
        if (userPassTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入密码");
            return;
        }
        HUDLoading();
        UserAction.userLoginPass(userNameTV.getText().toString(), userPassTV.getText().toString(), new HttpResponseHandler<UserResponse>() {
            @Override
            public void onResponse(UserResponse object, String message) {
                // Dismissing the HUD before the branch closes it on both outcomes.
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
