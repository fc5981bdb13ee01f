/*
 * Connects UserLoginCodeFragment to its inflated layout. The constructor looks up the two
 * EditTexts and the XYTimeButton in the source view and stores them in the fragment's
 * package-private fields. It then attaches click listeners that forward to the fragment's three
 * handlers. The clicked views are kept in fields so unbind can detach their listeners later.
 * unbind drops every reference and can run only once per binding.
 */
package com.bratevo.app.reader.yidu.fragment.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.view.button.XYTimeButton;

public class UserLoginCodeFragment_ViewBinding implements Unbinder {
    private UserLoginCodeFragment target;

    /**
     * These views are held only so unbind can remove their listeners. The send button is also the
     * fragment's sendCodeBt field.
     */
    private View sendCodeBtView;
    private View registerLayoutView;
    private View commitButtonView;

    public UserLoginCodeFragment_ViewBinding(final UserLoginCodeFragment target, View source) {
        this.target = target;

        target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTV'", EditText.class);
        target.userCodeTV = Utils.findRequiredViewAsType(source, R.id.user_code_tv, "field 'userCodeTV'", EditText.class);
        View view;
        // One view is both the bound field and the click source, so a single lookup fills both.
        // The description string names both for the lookup's error message.
        view = Utils.findRequiredView(source, R.id.send_code_bt, "field 'sendCodeBt' and method 'sendCodeBtCheck'");
        target.sendCodeBt = Utils.castView(view, R.id.send_code_bt, "field 'sendCodeBt'", XYTimeButton.class);
        sendCodeBtView = view;
        // Each listener is a DebouncingOnClickListener, which filters rapid repeat taps before
        // calling the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendCodeBtCheck(p0);
            }
        });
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
        UserLoginCodeFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userNameTV = null;
        target.userCodeTV = null;
        target.sendCodeBt = null;

        // Removing the listeners releases the anonymous classes that capture the fragment, so the
        // views no longer hold a reference to it.
        sendCodeBtView.setOnClickListener(null);
        sendCodeBtView = null;
        registerLayoutView.setOnClickListener(null);
        registerLayoutView = null;
        commitButtonView.setOnClickListener(null);
        commitButtonView = null;
    }
}
