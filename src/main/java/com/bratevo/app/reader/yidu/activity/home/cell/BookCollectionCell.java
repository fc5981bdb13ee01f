/*
 * Shows one CartoonList item in a recycler row. init inflates the row layout for a parent, and
 * setCartoonList stores the item and then copies its thumbnail, title, pen name and description
 * into the four bound views.
 */
package com.bratevo.app.reader.yidu.activity.home.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;

public class BookCollectionCell extends XYRecyclerViewCell {

    @BindView(R.id.show_image_view)
    ImageView showImageView;

    @BindView(R.id.show_title_view)
    TextView showTextView;

    @BindView(R.id.text_view1)
    TextView textView1;

    @BindView(R.id.text_view2)
    TextView textView2;

    private CartoonList cartoonList;

    public static BookCollectionCell init(ViewGroup parent) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while passing
        // the parent still applies the layout's own size parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_book_collection, parent, false);
        return new BookCollectionCell(view);
    }

    public BookCollectionCell(View itemView) {
        super(itemView);
    }

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        updateUI();
    }

    /**
     * A null item writes nothing, so the views keep whatever image and text they showed before.
     */
    private void updateUI() {
        if (cartoonList != null) {
            ImageUtils.load(getContext(), cartoonList.getThumb(), showImageView);
            showTextView.setText(cartoonList.getTitle());
            textView1.setText(cartoonList.getPenName());
            textView2.setText(cartoonList.getDesc());
        }
    }
}
