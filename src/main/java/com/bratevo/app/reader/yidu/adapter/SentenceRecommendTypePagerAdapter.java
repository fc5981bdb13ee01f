/*
 * Serves the card fragments of one sentence type to a ViewPager by position. Being a
 * FragmentStatePagerAdapter, it removes pages that scroll out of range and keeps just their saved
 * state, calling getItem again when they return.
 */
package com.bratevo.app.reader.yidu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bratevo.app.reader.yidu.fragment.recommend.SentenceInfoCardFragment;

import java.util.List;

/**
 * Pages over the sentence cards of one type, one page per list element.
 */
public class SentenceRecommendTypePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * This is the caller's own list, not a copy, and getItem indexes it directly.
     */
    private final List<SentenceInfoCardFragment> fragments;

    public SentenceRecommendTypePagerAdapter(FragmentManager fm, List<SentenceInfoCardFragment> fragments) {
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
