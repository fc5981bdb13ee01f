/*
 * Routes taps on the settings rows to other screens and handles logout. The account-security and
 * feedback rows need a stored user response and otherwise show a toast. The privacy and agreement
 * rows open BaseWebActivity with a URL from HttpConfig, and the about row needs no login. Logout
 * calls HQFCore's userLogout, posts a UserLogout event on the shared event bus and then closes
 * this screen.
 */
package com.bratevo.app.reader.yidu.activity.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.app.EventBusCore;
import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.common.model.message.MessageEvent;
import com.bratevo.app.common.model.message.MessageEventType;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.other.BaseWebActivity;
import com.bratevo.app.reader.yidu.core.HQFCore;

import java.util.HashMap;

public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("设置");
    }

    @OnClick(R.id.cell_layout_101)
    void cell_layout_1_check(View view) {

        // Login is judged only by whether a user response is stored in HQFCore.
        if (HQFCore.sharedCore().getUserResponse() == null) {
            Toast("用户未登录");
            return;
        }

        pushActivity(AccountSecurityActivity.class);
    }

    @OnClick(R.id.cell_layout_102)
    void cell_layout_2_check(View view) {
        if (HQFCore.sharedCore().getUserResponse() == null) {
            Toast("用户未登录");
            return;
        }

        // FeedbackActivity opens without a bookId extra, so it runs in general feedback mode.
        pushActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.cell_layout_202)
    void cell_layout_202_check(View view) {
        String url = HttpConfig.privacy_policy_url;

        HashMap<String, Object> params = new HashMap<>();
        // BaseWebActivity receives the page to load under the "url" key; the agreement row below
        // uses the same key.
        params.put("url", url);
        pushActivity(BaseWebActivity.class, params);
    }

    @OnClick(R.id.cell_layout_203)
    void cell_layout_203_check(View view) {
        String url = HttpConfig.agreement_url;

        HashMap<String, Object> params = new HashMap<>();
        params.put("url", url);
        pushActivity(BaseWebActivity.class, params);
    }

    @OnClick(R.id.cell_layout_204)
    void cell_layout_204_check(View view) {
        // The about screen is reachable without a login check.
        pushActivity(AboutActivity.class);
    }

    @OnClick(R.id.logout_layout)
    void logout_layout_check(View view) {
        // userLogout runs before the UserLogout event is posted, and the screen closes only after
        // both steps.
        HQFCore.sharedCore().userLogout();

        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(MessageEventType.UserLogout);
        EventBusCore.sharedCore().post(messageEvent);

        popActivity();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }
}
