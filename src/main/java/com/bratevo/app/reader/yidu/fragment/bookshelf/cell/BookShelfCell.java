/*
 * Shows one shelf book as a cover, a title and category tags in a grid cell. The constructor sizes
 * the cover and sets two fixed tags, and setCartoonList then fills in the item.
 */
package com.bratevo.app.reader.yidu.fragment.bookshelf.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class BookShelfCell extends XYRecyclerViewCell {
    public static BookShelfCell init(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_bookshelf,parent,false);
        return new BookShelfCell(view);
    }
    @BindView(R.id.center_image_view)
    ImageView centerImageView;
    @BindView(R.id.tag_view)
    TagContainerLayout tagContainerLayout;
    @BindView(R.id.center_tv)
    TextView centerTextView;

    private CartoonList cartoonList;

    public BookShelfCell(View itemView) {
        super(itemView);
        setup();
    }

    private void setup() {
        // The cast requires the cover's parent in the layout to be a LinearLayout. The height is a
        // third of the screen width less 40dp, times 1.2. With a 1080px screen and 40dp at 120px,
        // (1080 - 120) / 3 = 320, and times 1.2 that gives 384.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) centerImageView.getLayoutParams();
        layoutParams.height = (int) ((HQFApplication.screenWidth - ViewUtils.dp2px(getContext(),40.0F)) / 3 * 1.2);

        centerImageView.setLayoutParams(layoutParams);

        tagContainerLayout.setTags("都市","萌系");
    }

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        updateUI();
    }

    /**
     * A null item leaves the fixed tags or the previous item's content in place. Otherwise the tag
     * list is replaced by the item's categories.
     */
    private void updateUI() {
        if (cartoonList!=null){
            ImageUtils.load(getContext(),cartoonList.getThumb(),centerImageView);
            centerTextView.setText(cartoonList.getTitle());
            tagContainerLayout.setTags(cartoonList.getCategories());
        }
    }
}
