/*
 * Fetches the sentence index through SentenceAction.index once the host activity is created. Each
 * category that has sentences becomes one SentenceRecommendTypeFragment page in a ViewPager and
 * one title in a tab strip above it. typeNames and mFragmentList are filled in the same loop, so
 * tab i always names page i. A tap on a sentence is passed up through the listener interfaces to
 * onSentenceRecommendTypeFragmentCheck, which opens SentenceInfoActivity with the model as JSON.
 */
package com.bratevo.app.reader.yidu.fragment.recommend;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.sentence.SentenceInfoIndex;
import com.bratevo.app.common.model.sentence.SentenceInfoModel;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.SentenceInfoActivity;
import com.bratevo.app.reader.yidu.adapter.SentenceRecommendPagerAdapter;
import com.bratevo.app.reader.yidu.fragment.base.HQFTabbarFragment;
import com.bratevo.app.reader.yidu.http.SentenceAction;
import com.xllyll.library.utils.ViewUtils;
import com.xllyll.library.view.indicator.XYIndicator;
import com.xllyll.library.viewpager.XYLoopTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SentenceRecommendFragment extends HQFTabbarFragment implements SentenceRecommendTypeFragment.SentenceRecommendTypeFragmentListener {
    @BindView(R.id.indicator)
    XYIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Made again on every buildData call, over the child fragment manager, so the type pages are
     * children of this fragment and pass through onAttachFragment.
     */
    private SentenceRecommendPagerAdapter pagerAdapter;

    /**
     * Pages in tab order; entry i matches typeNames entry i.
     */
    private List<SentenceRecommendTypeFragment> mFragmentList = new ArrayList<>();

    /**
     * Holds the last non-empty index response; buildData reads only this list.
     */
    private List<SentenceInfoIndex> sentenceInfoIndices = new ArrayList<>();

    /**
     * Tab titles, one for each category that has at least one sentence.
     */
    private List<String> typeNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    private void setup() {
        loadData();
    }

    private void loadData() {
        SentenceAction.index(new HttpResponseListHandler<SentenceInfoIndex>() {
            @Override
            public void onResponse(List<SentenceInfoIndex> responseList, int arrayCount, String msg) {
                // A null or empty response leaves the current pages and tabs as they are.
                if (responseList != null && responseList.size() > 0) {
                    // A rebuilt view loads the index again; it replaces the kept one.
                    sentenceInfoIndices.clear();
                    sentenceInfoIndices.addAll(responseList);

                    buildData();
                }
            }
        });
    }

    private void buildData() {
        typeNames.clear();
        mFragmentList.clear();
        // Categories with an empty list are skipped for both tabs and pages: with entries A (3
        // sentences), B (0) and C (2), the tabs are A and C, and page 1 shows C.
        for (SentenceInfoIndex index : sentenceInfoIndices) {
            if (index.getList().size() > 0) {
                typeNames.add(index.getTypeName());

                SentenceRecommendTypeFragment fragment = new SentenceRecommendTypeFragment(index.getList());
                fragment.setTypeFragmentListener(this);
                mFragmentList.add(fragment);
            }
        }
        // A new adapter on each call replaces the old one, so a later response rebuilds the pages
        // rather than appending to them.
        pagerAdapter = new SentenceRecommendPagerAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setPageMargin(0);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one, so with four categories or
        // fewer the pager never destroys a page.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageTransformer(false, new XYLoopTransformer());
        // The tabs are built after the pager has its adapter, because ViewPagerHelper.bind ties
        // the tab strip to this pager.
        initListener();
    }

    private void initListener() {
        indicator.setBackgroundColor(Color.TRANSPARENT);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Read on every call, so the count follows typeNames as rebuilt in buildData.
                return typeNames.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView tabTitleView = new ColorTransitionPagerTitleView(context);
                tabTitleView.setNormalColor(getResources().getColor(R.color.black));
                tabTitleView.setSelectedColor(getResources().getColor(R.color.hqf_main_color));
                tabTitleView.setTextSize(14);
                tabTitleView.setPadding(ViewUtils.dp2px(context, 16.0f), 0, ViewUtils.dp2px(context, 16.0f), 0);
                // index is the tab position, which is also the page position because both lists
                // are filled together.
                tabTitleView.setText(typeNames.get(index));
                tabTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return tabTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // This local variable hides the XYIndicator field of the same name, so the calls
                // below shape the underline, not the tab strip.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 20 dp width instead of the title width;
                // the 3 dp radius is half the 6 dp height, so both ends are fully round.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                indicator.setLineHeight(UIUtil.dip2px(context, 6.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                // The leading edge speeds up and the trailing edge slows down, so the line
                // stretches during a swipe and shortens as it settles.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.hqf_main_color));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, mViewPager);
    }

    /**
     * Type pages the system re-created after a restore report their taps here too.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        ((SentenceRecommendTypeFragment) childFragment).setTypeFragmentListener(this);
    }

    @Override
    public void onSentenceRecommendTypeFragmentCheck(SentenceInfoModel model) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The model is sent as a JSON string under the key SentenceInfoModel, which the opened
        // activity must read with that same key.
        map.put("SentenceInfoModel", DataVOUtils.jsonValue(model));
        pushActivity(SentenceInfoActivity.class, map);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hqf_sentence_recommend;
    }
}
