/*
 * Connects UserRegisterActivity's send-code button and three text fields to the layout, and routes
 * clicks on the send-code and commit buttons to their handlers. Each clickable view is kept in its
 * own field so unbind can detach its listener later.
 */
package com.bratevo.app.reader.yidu.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.view.button.XYTimeButton;

public class UserRegisterActivity_ViewBinding implements Unbinder {
    private UserRegisterActivity target;

    private View viewSendCodeBt;

    private View viewCommitButton;

    public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
        this.target = target;

        View view;
        // send_code_bt is both a field and a click target, so it is found once as a plain View,
        // then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.send_code_bt, "field 'sendCodeBt' and method 'sendCodeBtCheck'");
        target.sendCodeBt = Utils.castView(view, R.id.send_code_bt, "field 'sendCodeBt'", XYTimeButton.class);
        viewSendCodeBt = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a double tap does not send two SMS requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendCodeBtCheck(p0);
            }
        });
        target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTV'", EditText.class);
        target.userCodeTV = Utils.findRequiredViewAsType(source, R.id.user_code_tv, "field 'userCodeTV'", EditText.class);
        target.userPassTV = Utils.findRequiredViewAsType(source, R.id.user_pass_tv, "field 'userPassTV'", EditText.class);
        // commit_button has only a handler and no activity field, so it is held just in
        // viewCommitButton.
        view = Utils.findRequiredView(source, R.id.commit_button, "method 'commit_button_check'");
        viewCommitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit_button_check(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserRegisterActivity target = this.target;
        // unbind may run only once; target is cleared before anything else so a repeat call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sendCodeBt = null;
        target.userNameTV = null;
        target.userCodeTV = null;
        target.userPassTV = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        viewSendCodeBt.setOnClickListener(null);
        viewSendCodeBt = null;
        viewCommitButton.setOnClickListener(null);
        viewCommitButton = null;
    }
}
