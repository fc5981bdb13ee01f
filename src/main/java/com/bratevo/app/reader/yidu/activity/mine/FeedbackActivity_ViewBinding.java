/*
 * Binds FeedbackActivity's spinner and two text fields and routes clicks on the commit row to
 * commit_layout_check. It uses ButterKnife helpers that throw when an id is missing or has the
 * wrong type. unbind clears those fields and the listener once, and a second call throws.
 */
package com.bratevo.app.reader.yidu.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Kept so unbind can detach the click listener, which captures the activity.
     */
    private View viewCommitLayout;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Searches from the decor view, so the activity's layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.contentET = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentET'", EditText.class);
        target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_text_view, "field 'phoneET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.commit_layout, "method 'commit_layout_check'");
        viewCommitLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.commit_layout_check(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner = null;
        target.contentET = null;
        target.phoneET = null;

        viewCommitLayout.setOnClickListener(null);
        viewCommitLayout = null;
    }
}
