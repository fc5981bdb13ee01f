/*
 * Shows the signed-in user's binding status on four rows and opens the phone-binding screen from
 * rows three and four. setup reads the user from the user response stored in HQFCore. When there
 * is no response it returns before updateUI, so the rows keep their layout text. updateUI first
 * resets the rows to the unbound label and then fills row three with the mobile number. Rows one
 * and two have empty click handlers.
 */
package com.bratevo.app.reader.yidu.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.user.CartonnUser;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.StringUtils;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.user.BindingPhoneActivity;
import com.bratevo.app.reader.yidu.core.HQFCore;

import java.util.HashMap;

public class AccountSecurityActivity extends BaseActivity {
    @BindView(R.id.text_view1)
    TextView textView1;
    @BindView(R.id.text_view2)
    TextView textView2;
    @BindView(R.id.text_view3)
    TextView textView3;
    @BindView(R.id.text_view4)
    TextView textView4;

    /**
     * Set only in setup, and stays null when no user response is stored.
     */
    private CartonnUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("账户安全");

        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
        // Without a stored response there is no user to show, so updateUI is never called on this
        // path.
        if (userResponse == null) return;
        user = userResponse.getUser();

        updateUI();
    }

    private void updateUI() {
        textView1.setText("未绑定");
        textView2.setText("未绑定");
        textView3.setText("未绑定");
        textView4.setText("");

        // The number is shown when the bind flag is absent, when it equals 1, or when the mobile
        // string is non-empty; otherwise row three keeps the unbound label.
        if (user.getMobileBind() == null || user.getMobileBind() == 1 || StringUtils.isNotEmpty(user.getMobile())) {
            textView3.setText(user.getMobile());
        }
    }

    @OnClick(R.id.cell_layout_1)
    void cell_layout_1_check(View view) {

    }

    @OnClick(R.id.cell_layout_2)
    void cell_layout_2_check(View view) {

    }

    @OnClick(R.id.cell_layout_3)
    void cell_layout_3_check(View view) {
        HashMap<String, Object> params = new HashMap<>();
        // Row three passes index 0 and row four passes 1 to the same BindingPhoneActivity, which
        // reads the value under the "index" key.
        params.put("index", 0);
        pushActivity(BindingPhoneActivity.class, params);
    }

    @OnClick(R.id.cell_layout_4)
    void cell_layout_4_check(View view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", 1);
        pushActivity(BindingPhoneActivity.class, params);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_security;
    }
}
