/*
 * Wires AccountSecurityActivity's four TextView fields and four row click handlers to views found
 * under a root view, and undoes that wiring in unbind. The constructor looks up each id with
 * ButterKnife's required-view helpers, which throw if a view is missing or has the wrong type. It
 * keeps each clickable row in its own field so unbind can clear that row's listener. unbind works
 * once; a second call throws.
 */
package com.bratevo.app.reader.yidu.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a null value marks the bindings as already released.
     */
    private AccountSecurityActivity target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    private View viewCellLayout1;
    private View viewCellLayout2;
    private View viewCellLayout3;
    private View viewCellLayout4;

    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;

        View view;
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.text_view1, "field 'textView1'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.text_view2, "field 'textView2'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.text_view3, "field 'textView3'", TextView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.text_view4, "field 'textView4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cell_layout_1, "method 'cell_layout_1_check'");
        viewCellLayout1 = view;
        // DebouncingOnClickListener ignores further clicks while one is being dispatched, so a
        // rapid double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cell_layout_1_check(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_layout_2, "method 'cell_layout_2_check'");
        viewCellLayout2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cell_layout_2_check(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_layout_3, "method 'cell_layout_3_check'");
        viewCellLayout3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cell_layout_3_check(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_layout_4, "method 'cell_layout_4_check'");
        viewCellLayout4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cell_layout_4_check(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSecurityActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach row fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView1 = null;
        target.textView2 = null;
        target.textView3 = null;
        target.textView4 = null;

        // Removing each listener drops the anonymous class's reference to the activity, which it
        // captured through target.
        viewCellLayout1.setOnClickListener(null);
        viewCellLayout1 = null;
        viewCellLayout2.setOnClickListener(null);
        viewCellLayout2 = null;
        viewCellLayout3.setOnClickListener(null);
        viewCellLayout3 = null;
        viewCellLayout4.setOnClickListener(null);
        viewCellLayout4 = null;
    }
}
