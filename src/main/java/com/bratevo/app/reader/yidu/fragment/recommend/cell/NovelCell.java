/*
 * A list cell that shows one CartoonList entry as a novel, with cover, title, pen name, categories
 * and description, filled in each time setCartoonList is called.
 */
package com.bratevo.app.reader.yidu.fragment.recommend.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.view.image.XYImageView;

public class NovelCell extends XYRecyclerViewCell {
    @BindView(R.id.show_image_view)
    XYImageView showImageView;
    @BindView(R.id.novel_name_tv)
    TextView novelNameTV;
    @BindView(R.id.novel_author_tv)
    TextView novelAuthorTV;
    @BindView(R.id.novel_type_tv)
    TextView novelTypeTV;
    @BindView(R.id.novel_introduce_tv)
    TextView novelIntroduceTV;

    private CartoonList cartoonList;

    public static NovelCell init(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cell_novel, parent, false);
        return new NovelCell(view);
    }

    public NovelCell(View itemView) {
        // Unlike BookCell it sizes nothing, so the layout alone decides the cover size.
        super(itemView);
    }

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        updateUI();
    }

    private void updateUI() {
        // A null entry changes nothing, so the views keep what they last showed.
        if (cartoonList != null) {
            ImageUtils.load(this.getContext(), cartoonList.getThumb(), showImageView);

            novelNameTV.setText(cartoonList.getTitle());
            // The pen name follows a fixed label prefix.
            novelAuthorTV.setText("作者:" + cartoonList.getPenName());
            // Shows the categories in their toString form, not as separate tags as BookCell does.
            novelTypeTV.setText(cartoonList.getCategories().toString());
            novelIntroduceTV.setText(cartoonList.getDesc());
        }
    }
}
