/*
 * Shows a book's details (cover, title, author, tags, counts, first chapter) above a two-tab pager
 * holding an introduction fragment and a chapter fragment, and lets the user collect or uncollect
 * the book or start reading it. The book comes either as a JSON "bookInfo" extra, which is parsed
 * and shown at once, or as a "bookId" extra; either way loadBookInfo fetches fresh data and its
 * callback replaces cartoonList. updateUI is the one place that copies cartoonList into the views
 * and both fragments. Collection state lives in isCollection, taken from the book's follow flag
 * and changed only when the server reports success.
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.bratevo.app.reader.yidu.fragment.book.BookInfoChapterFragment;
import com.bratevo.app.reader.yidu.fragment.book.BookInfoFragment;
import com.bratevo.app.reader.yidu.fragment.book.BookInfoIntroductionFragment;
import com.bratevo.app.reader.yidu.http.BookAction;
import com.bratevo.app.reader.yidu.http.IndexAction;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.view.image.XYImageView;
import com.xllyll.library.view.indicator.XYIndicator;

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

public class BookInfoActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    XYIndicator indicator;
    @BindView(R.id.book_image_view)
    XYImageView bookImageView;
    @BindView(R.id.book_name_tv)
    TextView bookNameTV;
    @BindView(R.id.book_author_tv)
    TextView bookAuthorTV;
    @BindView(R.id.number_text_view1)
    TextView numberTextView1;
    @BindView(R.id.number_text_view2)
    TextView numberTextView2;
    @BindView(R.id.number_text_view3)
    TextView numberTextView3;
    @BindView(R.id.first_chapter_tv)
    TextView firstChapterTV;
    @BindView(R.id.collection_bt)
    Button collectionBT;
    @BindView(R.id.tag_view)
    TagContainerLayout tagContainerLayout;

    /**
     * Null until the extra is parsed or the server answers; updateUI and the read action do
     * nothing while it is null.
     */
    private CartoonList cartoonList;
    /**
     * Order sets the tabs: index 0 is the introduction and index 1 the chapters, matching the
     * titles chosen in initListener.
     */
    private List<BookInfoFragment> mFragmentList = new ArrayList<>();

    private BookInfoIntroductionFragment introductionFragment;
    private BookInfoChapterFragment chapterFragment;

    private Integer bookId;
    /**
     * Chooses between adding and cancelling in bookCollection and matches the button's look.
     */
    private boolean isCollection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        hideTopBar(true);

        String bookInfo = getIntent().getStringExtra("bookInfo");
        // With an extra the book is shown from the parsed copy and still reloaded, so counts and
        // follow state come from the server.
        if (bookInfo != null){
            cartoonList = DataVOUtils.buildObject(bookInfo, CartoonList.class);
            bookId = cartoonList.getId();
            loadBookInfo();
        }

        // Without a "bookInfo" extra the id comes from "bookId" (0 if missing) and the header
        // stays empty until the response arrives.
        if (cartoonList == null) {
            bookId = getIntent().getIntExtra("bookId", 0);
            loadBookInfo();
        }

        // updateUI passes the book to both fragments, so they must exist before the updateUI at
        // the end of setup and before the load callback calls it.
        introductionFragment = new BookInfoIntroductionFragment();
        mFragmentList.add(introductionFragment);
        introductionFragment.setBookInfoActivity(this);

        chapterFragment = new BookInfoChapterFragment();
        mFragmentList.add(chapterFragment);
        chapterFragment.setBookInfoActivity(this);

        initListener();
        ViewPagerHelper.bind(indicator, viewPager);
        // Fixed tags shown until updateUI replaces them with the book's own categories.
        tagContainerLayout.setTags("都市", "萌系");

        // Shows a parsed extra right away; does nothing when the book comes only from an id.
        updateUI();
    }
    private void updateBookInfo(){
        updateUI();
    }

    /**
     * Lets a caller that holds this activity swap the displayed book; the header, fragments and
     * button are all refreshed.
     */
    public void setCartoonList(CartoonList cartoonList){
        this.cartoonList = cartoonList;
        updateUI();
    }

    private void loadBookInfo(){
        // The loading HUD is dismissed in the callback whether or not a book came back.
        HUDLoading();
        IndexAction.bookInfo(bookId, new HttpResponseHandler<CartoonList>() {
            @Override
            public void onResponse(CartoonList cartoonList, String response) {
                HUDDismiss();
                // A null response keeps whatever is already shown.
                if (cartoonList != null){
                    BookInfoActivity.this.cartoonList = cartoonList;
                    updateBookInfo();
                }
            }
        });
    }

    @OnClick(R.id.back_layout)
    void back_layout_check(){
        popActivity();
    }

    private void updateUI(){
        if (cartoonList != null){
            bookNameTV.setText(cartoonList.getTitle());
            // Without a pen name the author line shows the unknown-author text instead of "null".
            if (cartoonList.getPenName() != null){
                bookAuthorTV.setText("作者:" + cartoonList.getPenName());
            }else {
                bookAuthorTV.setText("作者: 未知");
            }
            tagContainerLayout.setTags(cartoonList.getCategories());
            ImageUtils.load(this, cartoonList.getImage(), bookImageView);

            introductionFragment.setCartoonList(cartoonList);
            chapterFragment.setCartoonList(cartoonList);

            firstChapterTV.setText(cartoonList.getFirstChapterName());
            // The collect count fills both the first and second number views; a null count leaves
            // them at their previous text.
            if (cartoonList.getCollect() != null){
                numberTextView1.setText(cartoonList.getCollect());
                numberTextView2.setText(cartoonList.getCollect());
            }
            if (cartoonList.getView() != null){
                numberTextView3.setText(cartoonList.getView());
            }

            // Set again on every updateUI, replacing the earlier listener, so each click runs
            // bookCollection once.
            collectionBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookCollection();
                }
            });

            // Each refresh overwrites any local toggle with the server's follow flag.
            isCollection = cartoonList.isFollow();
            setCollectionBTCheck(isCollection);
        }
    }

    /**
     * false shows the first background with the collect label; true shows the second background
     * with the cancel label.
     */
    private void setCollectionBTCheck(boolean isCheck){
        if (!isCheck){
            collectionBT.setBackground(getResources().getDrawable(R.drawable.book_collection_button_bg));
            collectionBT.setText("收藏");
        }else {
            collectionBT.setBackground(getResources().getDrawable(R.drawable.book_collection_button_bg2));
            collectionBT.setText("取消收藏");
        }
    }

    /**
     * Opens the reader at the first chapter with bookType 0. Does nothing until the book is loaded.
     */
    @OnClick(R.id.read_commit_layout)
    void read_commit_layout_check(){
        if (cartoonList == null) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookType", 0);
        params.put("workId", cartoonList.getId());
        params.put("chapterId", cartoonList.getFirstChapterId());
        pushActivity(BookReaderActivity.class, params);
    }

    private void bookCollection(){
        // Collecting needs a logged-in user; without one only a toast is shown and no request is
        // made.
        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
        if (userResponse == null){
            Toast("用户未登录");
            return;
        }

        if (!isCollection){
            // Adding sends the user id and the book id, while cancelling sends only the book id in
            // a list.
            BookAction.addCollection(userResponse.getUser().getId(), cartoonList.getId(), new HttpResponseHandler<Boolean>() {
                @Override
                public void onResponse(Boolean aBoolean, String response) {
                    // Only a true result changes isCollection and the button; the server message
                    // is toasted either way.
                    if (aBoolean){
                        isCollection = true;
                        setCollectionBTCheck(true);
                    }
                    Toast(response);
                }
            });
        }else {
            List<String> idList = new ArrayList<>();
            // The cancel request takes string ids, so a book id of 42 is sent as the one-element
            // list ["42"].
            idList.add(cartoonList.getId() + "");
            BookAction.cancelCollection(idList, new HttpResponseHandler<Boolean>() {
                @Override
                public void onResponse(Boolean aBoolean, String response) {
                    if (aBoolean){
                        isCollection = false;
                        setCollectionBTCheck(false);
                    }
                    Toast(response);
                }
            });
        }
    }

    private void initListener() {
        // Transparent background, so the header behind shows through the tab strip.
        indicator.setBackgroundColor(getResources().getColor(R.color.clear));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Follows mFragmentList, which gives two tabs.
                return mFragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.hqf_line_text));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                colorTransitionPagerTitleView.setTextSize(18.0f);

                // Index 0 is titled as the introduction and every other index as the chapters.
                if (index == 0){
                    colorTransitionPagerTitleView.setText("  简介  ");
                }else {
                    colorTransitionPagerTitleView.setText("  章节  ");
                }

                TextPaint tp = colorTransitionPagerTitleView.getPaint();
                tp.setFakeBoldText(true);

                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap moves the pager; ViewPagerHelper.bind in setup keeps the indicator
                        // in step when the user swipes.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // Draws a 2dp-high line with no vertical offset under the selected title.
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 2));
                linePagerIndicator.setColors(getResources().getColor(R.color.hqf_main_color));

                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Equal weights make the two titles share the strip's width evenly.
                return 1.0f;
            }
        });
        indicator.setNavigator(commonNavigator);

        // The limit of 3 is more than the two pages, so neither fragment is destroyed while
        // switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new BookInfoPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_book_info;
    }


    /**
     * Hands out the fragment instances already held in mFragmentList instead of creating new ones,
     * so the objects updateUI feeds are the ones displayed.
     */
    class BookInfoPagerAdapter extends FragmentStatePagerAdapter {

        public BookInfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // A page view belongs to a fragment when it is that fragment's root view.
            return view == ((Fragment) o).getView();
        }
    }
}
