/*
 * Binds UserLoginPassFragment to its layout. The constructor finds the phone and password
 * EditTexts and writes them into the fragment. It then attaches debouncing click listeners to the
 * register row and the commit button, which call the fragment's handlers. Those two views are kept
 * so unbind can detach the listeners. unbind also nulls the fragment's fields and works only once,
 * throwing on a repeat call.
 */
package com.bratevo.app.reader.yidu.fragment.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

public class UserLoginPassFragment_ViewBinding implements Unbinder {
    private UserLoginPassFragment target;

    private View registerLayoutView;
    private View commitButtonView;

    public UserLoginPassFragment_ViewBinding(final UserLoginPassFragment target, View source) {
        this.target = target;

        // The lookup fails with the quoted description if the layout lacks the id or the view
        // cannot be used as an EditText.
        target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTV'", EditText.class);
        target.userPassTV = Utils.findRequiredViewAsType(source, R.id.user_pass_tv, "field 'userPassTV'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.register_layout, "method 'register_layout_check'");
        registerLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register_layout_check();
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_button, "method 'commit_button_check'");
        commitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit_button_check(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserLoginPassFragment target = this.target;
        // A null target here means this binding was already unbound.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userNameTV = null;
        target.userPassTV = null;

        // Clearing the listeners drops the anonymous classes that hold the fragment.
        registerLayoutView.setOnClickListener(null);
        registerLayoutView = null;
        commitButtonView.setOnClickListener(null);
        commitButtonView = null;
    }
}
