/*
 * A list cell that shows one CartoonList entry as a cover image, a title and a row of category
 * tags. setup sizes the cover once when the cell is made, and setCartoonList fills the views each
 * time an entry is assigned.
 */
package com.bratevo.app.reader.yidu.fragment.recommend.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.lujun.androidtagview.TagContainerLayout;

import com.bratevo.app.common.app.HQFApplication;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.utils.ViewUtils;
import com.xllyll.library.view.image.XYImageView;

public class BookCell extends XYRecyclerViewCell {
    @BindView(R.id.center_image_view)
    XYImageView centerImageView;
    @BindView(R.id.center_tv)
    TextView centerTextView;
    @BindView(R.id.tag_view)
    TagContainerLayout tagContainerLayout;

    private CartoonList cartoonList;

    public static BookCell init(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cell_book, parent, false);
        return new BookCell(view);
    }

    public BookCell(View itemView) {
        super(itemView);
        setup();
    }

    private void setup() {
        // Runs from the constructor, so the bound views must already be set once super() returns.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) centerImageView.getLayoutParams();
        // The cover is a third of the screen width minus 40 dp, and 1.2 times that tall: at 1080
        // px wide with 40 dp = 120 px, (1080 - 120) / 3 = 320, times 1.2 gives 384 px.
        params.height = (int) ((HQFApplication.screenWidth - ViewUtils.dp2px(getContext(), 40)) / 3 * 1.2);
        centerImageView.setLayoutParams(params);

        // These two tags stay until an entry's categories replace them.
        tagContainerLayout.setTags("都市", "萌系");
    }

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        updateUI();
    }

    private void updateUI() {
        // With a null entry the views keep whatever they last showed.
        if (cartoonList != null) {
            ImageUtils.load(this.getContext(), cartoonList.getThumb(), centerImageView);
            centerTextView.setText(cartoonList.getTitle());

            tagContainerLayout.setTags(cartoonList.getCategories());
        }
    }
}
