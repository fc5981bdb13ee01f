/*
 * Shows one category's sentences as a ViewPager with one SentenceInfoCardFragment per model, and
 * passes a card's tap on to typeFragmentListener. On first creation the models come from the
 * constructor. After the system re-creates the fragment, they come from the saved state, stored as
 * JSON under "models". buildData runs once the activity is created and builds the cards from
 * whatever models the fragment holds at that point.
 */
package com.bratevo.app.reader.yidu.fragment.recommend;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bratevo.app.common.model.sentence.SentenceInfoModel;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.adapter.SentenceRecommendTypePagerAdapter;
import com.bratevo.app.reader.yidu.fragment.base.HQFTabbarFragment;
import com.xllyll.library.viewpager.XYLoopTransformer;

import java.util.ArrayList;
import java.util.List;

public class SentenceRecommendTypeFragment extends HQFTabbarFragment implements SentenceInfoCardFragment.SentenceInfoCardFragmentListener {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private SentenceRecommendTypePagerAdapter pagerAdapter;

    public interface SentenceRecommendTypeFragmentListener {
        void onSentenceRecommendTypeFragmentCheck(SentenceInfoModel model);
    }
    /**
     * Set by the parent; while it is null, card taps are dropped.
     */
    private SentenceRecommendTypeFragmentListener typeFragmentListener;

    @Override
    public void onSentenceInfoCardFragmentCheck(SentenceInfoModel model) {
        if (typeFragmentListener != null) {
            typeFragmentListener.onSentenceRecommendTypeFragmentCheck(model);
        }
    }

    public void setTypeFragmentListener(SentenceRecommendTypeFragmentListener typeFragmentListener) {
        this.typeFragmentListener = typeFragmentListener;
    }

    /**
     * Cards the system re-created after a restore relay their taps here too.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        ((SentenceInfoCardFragment) childFragment).setInfoCardFragmentListener(this);
    }

    /**
     * Stays empty with the no-argument constructor until onCreate restores it; an empty list gives
     * a pager with no cards.
     */
    private List<SentenceInfoModel> sentenceInfoModels = new ArrayList<>();

    private List<SentenceInfoCardFragment> mFragmentList = new ArrayList<>();

    private List<String> typeNames = new ArrayList<>();
    private List<Integer> typeIndexArray = new ArrayList<>();

    /**
     * For the system, which re-creates the fragment with no arguments; onCreate takes the models
     * back from the saved state.
     */
    public SentenceRecommendTypeFragment() {
    }

    public SentenceRecommendTypeFragment(List<SentenceInfoModel> models) {
        // Keeps the caller's list itself, not a copy.
        this.sentenceInfoModels = models;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a restore brings saved state; on first creation the constructor's models stay.
        if (savedInstanceState != null) {
            sentenceInfoModels = DataVOUtils.buildObjects(savedInstanceState.getString("models"), SentenceInfoModel.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a re-created instance, built with no arguments, can rebuild the same
        // cards.
        outState.putString("models", DataVOUtils.jsonValue(sentenceInfoModels));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    private void setup() {
        buildData();
    }

    private void buildData() {
        // Cleared first so that building again, as for a new view, does not double the cards.
        mFragmentList.clear();
        for (SentenceInfoModel model : sentenceInfoModels) {
            SentenceInfoCardFragment fragment = new SentenceInfoCardFragment(model);
            // Each card reports to this fragment, which forwards to the parent; restored cards get
            // the same listener in onAttachFragment.
            fragment.setInfoCardFragmentListener(this);
            mFragmentList.add(fragment);
        }
        // The child fragment manager makes the cards children of this fragment, which is what
        // onAttachFragment sees.
        pagerAdapter = new SentenceRecommendTypePagerAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setPageMargin(0);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageTransformer(false, new XYLoopTransformer());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hqf_sentence_type_recommend;
    }
}
