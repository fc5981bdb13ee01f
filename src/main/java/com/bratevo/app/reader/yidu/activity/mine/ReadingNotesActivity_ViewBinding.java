/*
 * Finds the recycler view under the activity's decor view and assigns it to
 * ReadingNotesActivity.recyclerView, failing if the id is missing or is not an XYRecyclerView.
 * unbind clears the field once and throws on a second call.
 */
package com.bratevo.app.reader.yidu.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

public class ReadingNotesActivity_ViewBinding implements Unbinder {
    private ReadingNotesActivity target;

    public ReadingNotesActivity_ViewBinding(ReadingNotesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReadingNotesActivity_ViewBinding(ReadingNotesActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    }

    @Override
    public void unbind() {
        ReadingNotesActivity target = this.target;
        // target becomes null after the first unbind, which is how a repeated call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
