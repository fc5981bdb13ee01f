/*
 * Shows one screen whose title depends on the "index" intent extra: 0 gives the phone-binding
 * title, and any other value gives the change-password title.
 */
package com.bratevo.app.reader.yidu.activity.user;

import android.os.Bundle;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.reader.yidu.R;

public class BindingPhoneActivity extends BaseActivity {

    private Integer index;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntExtra falls back to 0 when the extra is absent, so a plain launch lands in
        // phone-binding mode.
        index = getIntent().getIntExtra("index", 0);
        setup();
    }

    private void setup() {
        if (index == 0) {
            setTitle("手机号绑定");
        } else {
            setTitle("修改密码");
        }
    }
}
