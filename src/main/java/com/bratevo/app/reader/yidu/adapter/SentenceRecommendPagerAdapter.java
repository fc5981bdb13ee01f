/*
 * Hands the given sentence-type fragments to a ViewPager by position. As a
 * FragmentStatePagerAdapter it destroys pages far from the current one, keeps only their saved
 * state and asks getItem again when a page comes back.
 */
package com.bratevo.app.reader.yidu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bratevo.app.reader.yidu.fragment.recommend.SentenceRecommendTypeFragment;

import java.util.List;

/**
 * Pages over the sentence type pages, one page per list element.
 */
public class SentenceRecommendPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference, not copied, so after changing it call notifyDataSetChanged.
     */
    private final List<SentenceRecommendTypeFragment> fragments;

    public SentenceRecommendPagerAdapter(FragmentManager fm, List<SentenceRecommendTypeFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
