/*
 * Renders one sentence card: the text broken into lines, a cover image, the author line, the
 * collection and like counts with their icons, and lets a logged-in user toggle collection or
 * like. setSentenceInfoModel stores the model and redraws everything through updateUI. The two
 * click handlers read the isCollection and isLikes flags to choose the request status, and doTop
 * sends it and, on success, updates flag, model and icon. In requests type 0 means collection and
 * type 1 means like; status 1 sets the mark and status 0 removes it.
 */
package com.bratevo.app.reader.yidu.fragment.square.cell;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.app.HUDCore;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.sentence.SentenceInfoModel;
import com.bratevo.app.common.model.sentence.SentenceTopRequest;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.StringUtils;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.http.SentenceAction;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.utils.ViewUtils;
import com.xllyll.library.view.image.XYImageView;

public class SentenceInfoCell extends XYRecyclerViewCell {

    @BindView(R.id.image_view)
    XYImageView imageView;
    @BindView(R.id.text_view)
    TextView contentTextView;
    @BindView(R.id.author_tv)
    TextView authorTV;

    @BindView(R.id.collection_num_tv)
    TextView collection_num_tv;

    @BindView(R.id.like_num_tv)
    TextView like_num_tv;

    @BindView(R.id.collection_image_view)
    ImageView collectionImageView;

    @BindView(R.id.like_image_view)
    ImageView likeImageView;

    /**
     * Model currently bound; each bind of a recycled cell replaces it.
     */
    private SentenceInfoModel sentenceInfoModel;

    /**
     * Mirror the bound model's marks so a tap knows whether to send a set or a remove.
     */
    private boolean isCollection = false;
    private boolean isLikes = false;

    public SentenceInfoCell(View itemView) {
        super(itemView);
    }

    public static SentenceInfoCell init(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_sentence_info, parent, false);
        return new SentenceInfoCell(itemView);
    }

    public void setSentenceInfoModel(SentenceInfoModel sentenceInfoModel) {
        this.sentenceInfoModel = sentenceInfoModel;
        updateUI();
    }

    private void updateUI() {

        // Splits on an ASCII comma, full-width comma, ideographic full stop or newline and
        // rebuilds with a newline after each piece, e.g. "a,b。c" becomes "a\nb\nc\n"; adjacent
        // separators leave blank lines, while separators at the very end are dropped by split.
        String[] strings = this.sentenceInfoModel.getContent().split(",|。|，|\n");
        StringBuilder content = new StringBuilder();

        for (String line : strings) {
            content.append(line + "\n");
        }

        this.contentTextView.setText(content);
        // getTextColor must return a string Color.parseColor accepts, such as "#RRGGBB", or
        // parseColor throws IllegalArgumentException.
        this.contentTextView.setTextColor(Color.parseColor(this.sentenceInfoModel.getTextColor()));

        String nickName = sentenceInfoModel.getAuthorName();
        // A null or empty author name falls back to a fixed placeholder name.
        if (StringUtils.isNullOrEmpty(nickName)) {
            nickName = "佚名";
        }

        this.authorTV.setText("- " + nickName + " -");

        ImageUtils.load(getContext(), sentenceInfoModel.getCover(), imageView);

        // Cover type 4 forces a 200dp square with a 100dp corner radius, which draws a circle;
        // any other type gets the layout's cover back.
        if (sentenceInfoModel.getCoverType() == 4) {

            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = ViewUtils.dp2px(getContext(), 200.0f);
            params.height = ViewUtils.dp2px(getContext(), 200.0f);
            imageView.setLayoutParams(params);
            imageView.setCornerRadius(ViewUtils.dp2px(getContext(), 100.0f));
        } else {
            // A recycled cell takes back the layout's full-width 200dp cover with square corners.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewUtils.dp2px(getContext(), 200.0f);
            imageView.setLayoutParams(params);
            imageView.setCornerRadius(0);
        }

        // Counts are shown as plain integers through string concatenation.
        collection_num_tv.setText("" + sentenceInfoModel.getCollectionCount());
        like_num_tv.setText("" + sentenceInfoModel.getLikesCount());

        // Flags are refreshed from the model on every bind, so a recycled cell does not keep marks
        // from its previous row.
        this.isCollection = sentenceInfoModel.isCollection();
        this.isLikes = sentenceInfoModel.isLikes();

        setSelectCollectionImage(isCollection);
        setSelectLikeImage(isLikes);
    }

    /**
     * Swaps between the filled and empty collection icons; setSelectLikeImage below does the same
     * for likes.
     */
    private void setSelectCollectionImage(boolean isSelect) {
        if (isSelect) {
            collectionImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_collection_ic_do));
        } else {
            collectionImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_collection_ic_un));
        }
    }

    private void setSelectLikeImage(boolean isSelect) {
        if (isSelect) {
            likeImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_like_ic_do));
        } else {
            likeImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_like_ic_un));
        }
    }

    @OnClick(R.id.collection_layout)
    void collectionLayoutCheck(View view) {

        // Tapping an already collected card sends status 0 to remove the mark, otherwise status 1
        // to add it.
        if (this.isCollection) {
            doTop(0, 0);
        } else {
            doTop(1, 0);
        }
    }

    @OnClick(R.id.like_layout)
    void likeLayoutCheck(View view) {

        // Same toggle as collection, sent with type 1.
        if (this.isLikes) {
            doTop(0, 1);
        } else {
            doTop(1, 1);
        }
    }

    public void doTop(int status, int type) {

        // Without a logged-in user no request is sent and every mark stays unchanged.
        UserResponse userVO = HQFCore.sharedCore().getUserResponse();
        if (userVO == null) {
            HUDCore.Toast("您还未登录，请登录");
            return;
        }

        // The model the request is for, even if the cell is bound to another one by the reply.
        SentenceInfoModel model = sentenceInfoModel;
        SentenceTopRequest sentenceTopRequest = new SentenceTopRequest();
        sentenceTopRequest.setGuid(sentenceInfoModel.getGuid());
        sentenceTopRequest.setStatus(status);
        sentenceTopRequest.setType(type);
        sentenceTopRequest.setUserId(userVO.getUser().getId());
        SentenceAction.top(sentenceTopRequest, new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean data, String message) {
                // A false result shows the server message and leaves flag, model and icon as they
                // were.
                if (!data) {
                    HUDCore.Toast(message);
                } else {
                    // On success the flag, the model (read again on the next bind) and the icon
                    // follow the request. The count texts are not changed.
                    if (status == 0) {
                        if (type == 0) {
                            isCollection = false;
                            model.setCollection(false);
                            setSelectCollectionImage(false);
                        } else {
                            isLikes = false;
                            model.setLikes(false);
                            setSelectLikeImage(false);
                        }
                    } else {
                        if (type == 0) {
                            isCollection = true;
                            model.setCollection(true);
                            setSelectCollectionImage(true);
                        } else {
                            isLikes = true;
                            model.setLikes(true);
                            setSelectLikeImage(true);
                        }
                    }
                }
            }
        });
    }
}
