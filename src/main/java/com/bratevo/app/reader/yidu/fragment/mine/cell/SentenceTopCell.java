/*
 * Shows one saved sentence in a list row: a cover image, the sentence text and an author line,
 * with an icon picked once from the type passed at construction. init inflates the row layout and
 * builds the cell, the constructor sets the icon through setup, and each setTopModel call stores a
 * model and redraws the row from it.
 */
package com.bratevo.app.reader.yidu.fragment.mine.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.common.model.sentence.SentenceTopModel;
import com.bratevo.app.common.utils.StringUtils;
import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.view.image.XYImageView;

public class SentenceTopCell extends XYRecyclerViewCell {
    @BindView(R.id.image_view)
    XYImageView imageView;
    @BindView(R.id.content_text_view)
    TextView contentTextView;
    @BindView(R.id.icon_image_view)
    ImageView icon_image_view;
    @BindView(R.id.author_tv)
    TextView author_tv;

    private SentenceTopModel topModel;

    /**
     * Only 0 selects the collection icon; every other value selects the like icon.
     */
    private int type = 0;///<  0 收藏,1 喜欢,

    /**
     * 初始化
     */
    public static SentenceTopCell init(ViewGroup parent, int type){
        // attachToRoot is false because the recycler view adds the row to the parent itself.
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_sentence_top,parent,false);
        return new SentenceTopCell(view,type);
    }

    public SentenceTopCell(View itemView, int type) {
        super(itemView);
        this.type = type;
        setup();
    }

    /**
     * 初始化数据
     */
    private void setup(){
        if(type == 0){
            icon_image_view.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_collection_ic_do));
        } else {
            icon_image_view.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_like_ic_do));
        }

    }

    public void setTopModel(SentenceTopModel topModel) {
        this.topModel = topModel;
        updateUI();
    }

    private void updateUI(){
        // A null model leaves whatever the row last showed in place.
        if (this.topModel != null) {
            ImageUtils.load(getContext(),topModel.getCover(),imageView);
            contentTextView.setText(topModel.getContent());
            String authotName = topModel.getAuthorName();
            // A null or empty author falls back to the placeholder name; an author "X" is shown as
            // "- X -".
            if(StringUtils.isNullOrEmpty(authotName)){
                authotName = "佚名";
            }
            author_tv.setText("- " + authotName + " -");
        }
    }
}
