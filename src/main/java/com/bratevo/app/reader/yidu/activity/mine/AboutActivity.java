/*
 * Shows a plain screen: onCreate runs BaseActivity's setup and then sets the title, and
 * setLayoutId gives BaseActivity the layout resource to use.
 */
package com.bratevo.app.reader.yidu.activity.mine;

import android.os.Bundle;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.reader.yidu.R;

public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("关于我们");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about;
    }
}
