/*
 * Hands the given tab fragments to a ViewPager by position. FragmentPagerAdapter keeps each
 * created page in the FragmentManager instead of destroying it, which suits a small fixed set of
 * tabs.
 */
package com.bratevo.app.reader.yidu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bratevo.app.reader.yidu.fragment.base.HQFTabbarFragment;

import java.util.List;

/**
 * Pages over MainActivity's tabs, one page per list element.
 */
public class MainFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied, so changing the list needs notifyDataSetChanged on the
     * adapter.
     */
    private final List<HQFTabbarFragment> fragments;

    public MainFragmentPagerAdapter(FragmentManager fm, List<HQFTabbarFragment> fragments) {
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
