/*
 * A header cell that hosts a banner carousel. The constructor creates an XYBannerView inside
 * bannerViewLayout, setBannerList turns each BannerDto into a rounded image page, and a tap opens
 * a detail activity for that banner's bookId. HQFCore's content type picks which image field a
 * banner uses, and the type passed to setRecommendFragment picks the activity.
 * setRecommendFragment must be called before any tap, because onCheck opens the activity through
 * the stored RecommendFragment.
 */
package com.bratevo.app.reader.yidu.fragment.recommend.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.BookInfoActivity;
import com.bratevo.app.reader.yidu.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.dto.BannerDto;
import com.bratevo.app.reader.yidu.fragment.recommend.RecommendFragment;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.utils.ViewUtils;
import com.xllyll.library.view.banner.XYBannerView;
import com.xllyll.library.view.image.XYImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendHeaderCell extends XYRecyclerViewCell implements XYBannerView.Delegate {
    @BindView(R.id.banner_view_layout)
    LinearLayout bannerViewLayout;

    private XYBannerView bannerView;

    private List<BannerDto> bannerList = new ArrayList<>();

    public RecommendHeaderCell(View itemView) {
        super(itemView);
        if (bannerView == null) {
            // Made once per cell and sized to fill bannerViewLayout; later banner lists only
            // replace its pages.
            bannerView = XYBannerView.init(getContext(), false);
            bannerView.setItemViewBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.hqf_recommend_header_bg));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bannerView.setLayoutParams(params);
            bannerViewLayout.addView(bannerView);
        }
    }

    /**
     * 0 opens BookInfoActivity on a tap; any other value opens NovelInfoActivity.
     */
    private int type = 0;
    private RecommendFragment recommendFragment;
    public void setRecommendFragment(int type, RecommendFragment recommendFragment) {
        this.type = type;
        this.recommendFragment = recommendFragment;
    }

    public static RecommendHeaderCell init(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cell_recommend_header, parent, false);
        return new RecommendHeaderCell(view);
    }

    public void setBannerList(List<BannerDto> bannerList) {
        // A null or empty list keeps whatever banners are already shown, and the list their taps
        // index.
        if (bannerList == null || bannerList.size() == 0) return;
        this.bannerList = bannerList;
        updateUI();
    }

    private void updateUI() {
        if (bannerList != null && bannerList.size() > 0) {
            List<View> views = new ArrayList<>();
            for (BannerDto dto : bannerList) {
                String imgUrl;
                // Content type 1 takes getImgUrl; every other value takes getThumb.
                if (HQFCore.sharedCore().getContentType() == 1) {
                    imgUrl = dto.getImgUrl();
                } else {
                    imgUrl = dto.getThumb();
                }
                // Pages are added in list order, so page i shows bannerList entry i.
                views.add(new BannerItemImageView(this.getContext(), imgUrl));
            }
            bannerView.setViews(views);
            bannerView.setDelegate(this);
        }
    }

    @Override
    public void onCheck(View view, Object o, int i) {
        // i is the page position, which indexes bannerList because the pages were built from it in
        // the same order.
        BannerDto dto = bannerList.get(i);

        HashMap<String, Object> map = new HashMap<>();
        // Only the bookId is passed to the opened activity.
        map.put("bookId", dto.getBookId());
        if (type == 0) {
            recommendFragment.pushActivity(BookInfoActivity.class, map);
        } else {
            recommendFragment.pushActivity(NovelInfoActivity.class, map);
        }
    }

    /**
     * A non-static inner class, so it can only be created through a RecommendHeaderCell instance.
     */
    public class BannerItemImageView extends XYImageView {
        private String imageUrl;
        public BannerItemImageView(Context context, String imageUrl) {
            super(context);
            this.imageUrl = imageUrl;
            setup();
        }

        /**
         * The constructors without a URL skip setup, so they load no image and get no scaling or
         * rounding.
         */
        public BannerItemImageView(Context context) {
            super(context);
        }

        public BannerItemImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BannerItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        private void setup() {
            // 25 dp goes to the first and third of the four corner arguments, leaving the other
            // two square.
            int radius = ViewUtils.dp2px(getContext(), 25);
            // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
            this.setScaleType(ImageView.ScaleType.FIT_XY);
            this.setCornerRadius(radius, 0, radius, 0);
            ImageUtils.load(getContext(), imageUrl, this);
        }
    }
}
