/*
 * Shows a category's name in a row with one text view. init inflates cell_category for a parent,
 * and setCategory stores the category and writes its name.
 */
package com.bratevo.app.reader.yidu.activity.home.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.dto.Category;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;

public class CategoryCell extends XYRecyclerViewCell {

    @BindView(R.id.text_view)
    TextView nameTextView;

    // 页面数据
    private Category category;

    public static CategoryCell init(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_category, parent, false);
        return new CategoryCell(view);
    }

    public CategoryCell(View itemView) {
        super(itemView);
    }

    public void setCategory(Category category) {
        this.category = category;
        updateUI();
    }

    /**
     * A null category writes nothing, so the text view keeps its previous text.
     */
    private void updateUI() {
        if (category != null) {
            nameTextView.setText(category.getName());
        }
    }
}
