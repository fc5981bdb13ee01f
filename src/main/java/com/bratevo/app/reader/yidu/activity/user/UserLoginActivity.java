/*
 * Hosts a two-tab login screen, with a code-login page and a password-login page in a ViewPager
 * and a MagicIndicator tab strip above them. setup fills the fragment list first. initListener
 * then attaches the navigator and the pager adapter, and both read their counts from that list.
 * Finally ViewPagerHelper.bind links the indicator and the pager, so swipes move the tab highlight
 * and tab taps move the pager. Tabs and pages match only because both adapters read the same list
 * after it is filled.
 */
package com.bratevo.app.reader.yidu.activity.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.fragment.user.UserLoginCodeFragment;
import com.bratevo.app.reader.yidu.fragment.user.UserLoginFragment;
import com.bratevo.app.reader.yidu.fragment.user.UserLoginPassFragment;
import com.xllyll.library.view.indicator.XYIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class UserLoginActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Backs both the tab strip and the pager, and its order sets tab positions: index 0 is the
     * code-login page and 1 the password page, matching the titles chosen in getTitleView.
     */
    private List<UserLoginFragment> mFragmentList = new ArrayList<>();

    private UserLoginCodeFragment userLoginCodeFragment;
    private UserLoginPassFragment userLoginPassFragment;

    @BindView(R.id.indicator)
    XYIndicator indicator;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        // Fragments are created with this activity passed in and added in a fixed order that must
        // match the index checks in getTitleView.
        userLoginCodeFragment = new UserLoginCodeFragment(this);
        mFragmentList.add(userLoginCodeFragment);

        userLoginPassFragment = new UserLoginPassFragment(this);
        mFragmentList.add(userLoginPassFragment);

        // initListener reads mFragmentList.size() for both adapters, so it runs only after both
        // fragments are added.
        initListener();

        // Bound after the navigator and adapter exist, so the indicator can follow page scroll
        // offsets and selection.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void initListener() {

        indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The navigator asks this adapter for the tab count, one title view per position, one
        // shared underline indicator and a weight per tab.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Title text fades between the normal and selected colors as the pager scrolls.
                // Index 0 gets the code-login label and every other index the password label, so a
                // third fragment would reuse the password text.
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.hqf_line_color));
                titleView.setSelectedColor(getResources().getColor(R.color.hqf_main_color));
                titleView.setTextSize(18);
                if (index == 0) {
                    titleView.setText("  验证码登录  ");
                } else {
                    titleView.setText("  密码登录  ");
                }
                titleView.getPaint().setFakeBoldText(true);
                // index is final so the listener can capture it, and tapping a tab jumps the pager
                // to that page.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is 2dp high and 5dp wide and sits at the bottom with no Y offset.
                // The accelerate and decelerate interpolators make its start and end edges move at
                // different rates during a swipe.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 5));
                indicator.setColors(getResources().getColor(R.color.hqf_main_color));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Equal weight 1.0 for every title spreads the tabs evenly across the strip.
                return 1.0f;
            }
        });

        indicator.setNavigator(commonNavigator);

        // A limit of 3 exceeds the two pages, so both fragments stay attached rather than being
        // torn down when off screen.
        viewPager.setOffscreenPageLimit(3);
        // The adapter must be set after the list is filled, because it reads its count from
        // mFragmentList.
        viewPager.setAdapter(new UserLoginRegisterPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.println("");
                viewPager.setBackgroundColor(getResources().getColor(R.color.clear));
            }

            @Override
            public void onPageSelected(int position) {
                System.out.println("");
                viewPager.setBackgroundColor(getResources().getColor(R.color.clear));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                System.out.println("");
                viewPager.setBackgroundColor(getResources().getColor(R.color.clear));
            }
        });
    }

    /**
     * Serves the fragment instances already held in mFragmentList by position instead of creating
     * new ones in getItem.
     */
    class UserLoginRegisterPagerAdapter extends FragmentStatePagerAdapter {
        public UserLoginRegisterPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            viewPager.setBackgroundColor(getResources().getColor(R.color.clear));
            // The pager only asks for positions 0 to getCount()-1, so the lookup stays within the
            // list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            view.setBackgroundColor(getResources().getColor(R.color.clear));
            // A page matches its object when the view is that fragment's root view.
            return view == ((Fragment) o).getView();
        }
    }


}
