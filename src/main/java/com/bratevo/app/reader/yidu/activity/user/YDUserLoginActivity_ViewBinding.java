/*
 * Connects YDUserLoginActivity's two text fields and send-code button to the layout. It routes
 * clicks on the send-code button, the back area and the commit button to their handlers. The
 * activity's own ButterKnife.bind(this) call creates this binding with the window's decor view,
 * through the one-argument constructor.
 */
package com.bratevo.app.reader.yidu.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.view.button.XYTimeButton;

public class YDUserLoginActivity_ViewBinding implements Unbinder {
    private YDUserLoginActivity target;

    private View viewSendCodeBt;

    private View viewBackLayout;

    private View viewCommitButton;

    public YDUserLoginActivity_ViewBinding(YDUserLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YDUserLoginActivity_ViewBinding(final YDUserLoginActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type throws here during binding, not on first use of the
        // field.
        target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTV'", EditText.class);
        target.userCodeTV = Utils.findRequiredViewAsType(source, R.id.user_code_tv, "field 'userCodeTV'", EditText.class);
        // send_code_bt is looked up once and reused both for the cast field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.send_code_bt, "field 'sendCodeBt' and method 'sendCodeBtCheck'");
        target.sendCodeBt = Utils.castView(view, R.id.send_code_bt, "field 'sendCodeBt'", XYTimeButton.class);
        viewSendCodeBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendCodeBtCheck(p0);
            }
        });
        // back_layout has no field, only a click handler, so it is kept just in viewBackLayout.
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'back_layout_check'");
        viewBackLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back_layout_check(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_button, "method 'commit_button_check'");
        viewCommitButton = view;
        // Debounced, so a quick double tap on commit does not start two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit_button_check(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YDUserLoginActivity target = this.target;
        // Throws on a second unbind, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNameTV = null;
        target.userCodeTV = null;
        target.sendCodeBt = null;

        // All three click views drop their listeners, including back_layout, which has no activity
        // field to clear.
        viewSendCodeBt.setOnClickListener(null);
        viewSendCodeBt = null;
        viewBackLayout.setOnClickListener(null);
        viewBackLayout = null;
        viewCommitButton.setOnClickListener(null);
        viewCommitButton = null;
    }
}
