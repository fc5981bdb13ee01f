/*
 * Shows one sentence as a card: text broken into lines, its color, the author, a cover image,
 * collection and like counts, and two toggle icons. The model comes from the constructor or, after
 * the system rebuilds the fragment, from the JSON string saved by onSaveInstanceState. updateUI
 * draws everything from the model once the activity exists; a tap on the collection or like area
 * sends the opposite state to the server through doTop, and only a confirmed reply flips the flag
 * and icon. A tap on the center area hands the model to the listener, if one is set.
 */
package com.bratevo.app.reader.yidu.fragment.recommend;

import android.graphics.Color;
import android.os.Bundle;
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
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.common.utils.StringUtils;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.fragment.base.HQFTabbarFragment;
import com.bratevo.app.reader.yidu.http.SentenceAction;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.utils.ViewUtils;
import com.xllyll.library.view.image.XYImageView;

public class SentenceInfoCardFragment extends HQFTabbarFragment {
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

    private SentenceInfoModel sentenceInfoModel;

    /**
     * Mirrors the model's collection flag; the tap handler reads it to choose which status to
     * send.
     */
    private boolean isCollection = false;

    private boolean isLikes = false;

    public SentenceInfoCardFragment(SentenceInfoModel sentenceInfoModel){
        this.sentenceInfoModel = sentenceInfoModel;
    }

    /**
     * For the system, which re-creates the fragment with no arguments; onCreate takes the model
     * back from the saved state.
     */
    public SentenceInfoCardFragment(){
    }

    /**
     * Only a rebuilt fragment reads the saved model; a first creation keeps the one from the
     * constructor.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            sentenceInfoModel = DataVOUtils.buildObject(savedInstanceState.getString("SentenceInfoModel"), SentenceInfoModel.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back.
        outState.putString("SentenceInfoModel", DataVOUtils.jsonValue(sentenceInfoModel));
    }

    /**
     * Called with the card's model when the center area is tapped.
     */
    public interface SentenceInfoCardFragmentListener{
        public void onSentenceInfoCardFragmentCheck(SentenceInfoModel sentenceInfoModel);
    }

    private SentenceInfoCardFragmentListener infoCardFragmentListener;

    public void setInfoCardFragmentListener(SentenceInfoCardFragmentListener infoCardFragmentListener) {
        this.infoCardFragmentListener = infoCardFragmentListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because drawing needs the bound views and the activity for image loading and
        // dp conversion.
        setup();
    }

    private void setup() {
        updateUI();
    }

    private void updateUI(){
        // Splits on an ASCII comma, the Chinese full stop, the Chinese comma and newline, and puts
        // each piece on its own line; "a,b。c" becomes "a\nb\nc\n". Two separators in a row give a
        // blank line, and trailing empty pieces are dropped by split.
        String[] textArray = sentenceInfoModel.getContent().split(",|。|，|\n");
        StringBuilder stringBuilder = new StringBuilder();
        for(String text : textArray){
            stringBuilder.append(text + "\n");
        }
        contentTextView.setText(stringBuilder);
        // Color.parseColor throws IllegalArgumentException on a string it cannot read.
        contentTextView.setTextColor(Color.parseColor(sentenceInfoModel.getTextColor()));

        String authotName = sentenceInfoModel.getAuthorName();
        if(StringUtils.isNullOrEmpty(authotName)){
            authotName = "佚名";
        }
        authorTV.setText("- " + authotName + " -");
        ImageUtils.load(getActivity(),sentenceInfoModel.getCover(),imageView);

        // Cover type 4 forces a 200dp square with a 100dp corner radius, which draws the cover as
        // a circle; other types keep the layout's size.
        if(sentenceInfoModel.getCoverType() == 4){
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            //取控件imageView当前的布局参数
            layoutParams.width = ViewUtils.dp2px(getActivity(),200f);// 控件的宽强制设成200
            layoutParams.height = ViewUtils.dp2px(getActivity(),200f);
            //使设置好的布局参数应用到控件imageView
            imageView.setLayoutParams(layoutParams);
            imageView.setCornerRadius(ViewUtils.dp2px(getActivity(),100f));
        }

        // The count is joined to a string because setText with a bare int would be read as a
        // resource id.
        collection_num_tv.setText("" + sentenceInfoModel.getCollectionCount());
        like_num_tv.setText("" + sentenceInfoModel.getLikesCount());

        isCollection = sentenceInfoModel.isCollection();
        isLikes = sentenceInfoModel.isLikes();

        setSelectCollectionImage(isCollection);
        setSelectLikeImage(isLikes);
    }

    /**
     * Draws nothing once the card is detached (a late reply); updateUI draws it from the model again.
     */
    private void setSelectCollectionImage(boolean isCollection){
        if (getContext() == null) return;
        if(isCollection){
            collectionImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_collection_ic_do));
        } else {
            collectionImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_collection_ic_un));
        }
    }

    private void setSelectLikeImage(boolean islikes){
        if (getContext() == null) return;
        if(islikes){
            likeImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_like_ic_do));
        } else {
            likeImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_like_ic_un));
        }
    }

    @OnClick(R.id.collection_layout)
    void collectionLayoutCheck(View view){
        // A set flag sends status 0 to clear it, an unset one status 1 to set it; type 0 means
        // collection.
        if(isCollection) {
            doTop(0,0);
        } else {
            doTop(1,0);
        }
    }

    @OnClick(R.id.like_layout)
    void likeLayoutCheck(View view){
        // Same toggle for likes, sent with type 1.
        if( isLikes){
            doTop(0,1);
        } else {
            doTop(1,1);
        }
    }

    /**
     * status 1 sets and 0 clears; type 0 is collection and any other value is like. Without a
     * logged-in user nothing is sent and a login prompt is shown.
     */
    public void doTop(int status,int type){
        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
        if(userResponse == null){
            HUDCore.Toast("您还未登录，请登录");
            return;
        }

        SentenceTopRequest request = new SentenceTopRequest();
        request.setGuid(sentenceInfoModel.getGuid());
        request.setStatus(status);
        request.setType(type);
        request.setUserId(userResponse.getUser().getId());
        SentenceAction.top(request, new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean response, String errstr) {
                // A false reply shows the server's error text and leaves the flags and icons as
                // they were.
                if(!response){
                    HUDCore.Toast(errstr);
                } else {
                    // Flags change only after the server confirms, so a second tap before the
                    // reply sends the same status again. The model keeps them for a rebuilt view.
                    if( status == 0 ){
                        if( type == 0){
                            isCollection = false;
                            sentenceInfoModel.setCollection(false);
                            setSelectCollectionImage(false);
                        } else {
                            isLikes = false;
                            sentenceInfoModel.setLikes(false);
                            setSelectLikeImage(false);
                        }
                    } else {
                        if( type == 0){
                            isCollection = true;
                            sentenceInfoModel.setCollection(true);
                            setSelectCollectionImage(true);
                        } else {
                            isLikes = true;
                            sentenceInfoModel.setLikes(true);
                            setSelectLikeImage(true);
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.center_layout)
    void center_layout_check(View view){
        // With no listener set the tap does nothing.
        if(this.infoCardFragmentListener != null){
            this.infoCardFragmentListener.onSentenceInfoCardFragmentCheck(this.sentenceInfoModel);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hqf_sentence_info_card;
    }
}
