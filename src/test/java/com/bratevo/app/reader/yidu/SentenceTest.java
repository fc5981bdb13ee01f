package com.bratevo.app.reader.yidu;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.sentence.SentenceTopModel;
import com.bratevo.app.common.model.sentence.SentenceTopRequest;
import com.bratevo.app.reader.yidu.activity.home.SentenceInfoActivity;
import com.bratevo.app.reader.yidu.activity.main.MainActivity;
import com.bratevo.app.reader.yidu.activity.mine.YDSentenceTopListActivity;
import com.bratevo.app.reader.yidu.fragment.mine.YDMineFragment;
import com.bratevo.app.reader.yidu.fragment.recommend.SentenceRecommendFragment;
import com.bratevo.app.reader.yidu.fragment.square.SquareFragment;
import com.bratevo.app.reader.yidu.http.SentenceAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 square tab, J3 sentence recommend tab, J4 sentence page, J11 favourite and like lists. */
public class SentenceTest extends AppTestBase {

    @Test
    public void squarePagesRefreshesAndOpensTheSentencePage() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.mBottomBarLayout.getChildAt(0).performClick();
        assertEquals(0, main.mViewPager.getCurrentItem());
        SquareFragment square = fragment(main, SquareFragment.class);
        View refresh = square.getView().findViewById(R.id.refresh_layout);
        RecyclerView list = square.getView().findViewById(R.id.recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(refresh, list);
        assertEquals(12, list.getAdapter().getItemCount());
        loadMore(refresh, list);
        assertEquals(12, list.getAdapter().getItemCount());
        // The empty third page steps the page back, so the next load asks for page 3 again.
        java.lang.reflect.Field page = SquareFragment.class.getDeclaredField("pageNum");
        page.setAccessible(true);
        assertEquals(2, page.getInt(square));
        refresh(refresh, list);
        assertEquals(10, list.getAdapter().getItemCount());

        row(list, 2).performClick();
        Intent open = MainActivityTest.opened(main);
        assertEquals(SentenceInfoActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("SentenceInfoModel").contains("s-03"));
        // J4: the JSON hand-over, split into lines, an empty author shown as 佚名.
        List<String> shown = texts(launch(SentenceInfoActivity.class, open).getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("句子", "把平凡的事做好\n就是不平凡\n", "- 佚名 -")));
    }

    @Test
    public void squareTogglesNeedLoginThenFollowTheServer() {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.mBottomBarLayout.getChildAt(0).performClick();
        SquareFragment square = fragment(main, SquareFragment.class);
        View refresh = square.getView().findViewById(R.id.refresh_layout);
        RecyclerView list = square.getView().findViewById(R.id.recycler_view);
        List<String> before = server.favourites(1);
        row(list, 0).findViewById(R.id.collection_layout).performClick();
        settle();
        assertEquals("您还未登录，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.favourites(1));

        loginTestUser();
        View mine = fragment(main, YDMineFragment.class).getView();
        View row = row(list, 0);
        row.findViewById(R.id.collection_layout).performClick();
        settle();
        assertTrue(server.favourites(1).contains("s-01"));
        assertIcon(R.mipmap.yd_collection_ic_do, row.findViewById(R.id.collection_image_view));
        // The mine tab's counts follow (SentenceAction.top posts event 5).
        assertEquals("" + server.favourites(1).size(), text(mine, R.id.mine_collection_count_tv));
        row.findViewById(R.id.like_layout).performClick();
        settle();
        assertTrue(server.likes(1).contains("s-01"));
        assertEquals("" + server.likes(1).size(), text(mine, R.id.mine_like_count_tv));

        // A refresh brings the server's marks; tapping them again takes them back.
        refresh(refresh, list);
        row = row(list, 0);
        assertIcon(R.mipmap.yd_like_ic_do, row.findViewById(R.id.like_image_view));
        row.findViewById(R.id.collection_layout).performClick();
        settle();
        row.findViewById(R.id.like_layout).performClick();
        settle();
        assertFalse(server.favourites(1).contains("s-01"));
        assertFalse(server.likes(1).contains("s-01"));
        assertIcon(R.mipmap.yd_like_ic_un, row.findViewById(R.id.like_image_view));
    }

    @Test
    public void recommendTabShowsATitleAndCardsPerType() {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View tab = fragment(main, SentenceRecommendFragment.class).getView();
        View titles = tab.findViewById(R.id.indicator);
        assertEquals(Arrays.asList("励志", "情感", "读书"), texts(titles));
        ViewPager types = tab.findViewById(R.id.view_pager);
        assertEquals(3, types.getAdapter().getCount());
        find(titles, "情感").performClick();
        assertEquals(1, types.getCurrentItem());

        ViewPager cards = item(types, 1).getView().findViewById(R.id.view_pager);
        assertEquals(4, cards.getAdapter().getCount());
        View card = item(cards, 2).getView();
        assertTrue(texts(card).containsAll(Arrays.asList("晚风很轻\n你的名字很重\n", "- 佚名 -")));
        card.findViewById(R.id.like_layout).performClick();
        settle();
        assertEquals("您还未登录，请登录", ShadowToast.getTextOfLatestToast());
        loginTestUser();
        card.findViewById(R.id.like_layout).performClick();
        settle();
        assertTrue(server.likes(1).contains("s-07"));
        assertIcon(R.mipmap.yd_like_ic_do, card.findViewById(R.id.like_image_view));
        card.findViewById(R.id.like_layout).performClick();
        settle();
        assertFalse(server.likes(1).contains("s-07"));

        card.findViewById(R.id.center_layout).performClick();
        settle();
        Intent open = MainActivityTest.opened(main);
        assertEquals(SentenceInfoActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("SentenceInfoModel").contains("s-07"));
    }

    @Test
    public void favouriteAndLikeListsPageAndOpenTheSentence() {
        loginTestUser();
        String[] all = new String[12];
        for (int i = 0; i < 12; i++) all[i] = String.format("s-%02d", i + 1);
        top(0, 0, all);
        top(1, 0, Arrays.copyOf(all, 11));
        top(1, 0, "s-12");
        top(1, 1, "s-02");
        try {
            YDSentenceTopListActivity favs = launch(YDSentenceTopListActivity.class, topList(0));
            View refresh = favs.getCenter();
            RecyclerView list = favs.findViewById(R.id.recycler_view);
            assertTrue(texts(favs.getTopBar()).contains("我的收藏"));
            assertEquals(10, list.getAdapter().getItemCount());
            loadMore(refresh, list);
            assertEquals(12, list.getAdapter().getItemCount());
            refresh(refresh, list);
            assertEquals(10, list.getAdapter().getItemCount());
            row(list, 0).performClick();
            Intent open = MainActivityTest.opened(favs);
            assertEquals(SentenceInfoActivity.class.getName(), open.getComponent().getClassName());
            assertTrue(open.getSerializableExtra("SentenceTopModel") instanceof SentenceTopModel);
            // J4: the Serializable hand-over; the newest favourite (s-12) comes first.
            List<String> shown = texts(launch(SentenceInfoActivity.class, open).getWindow().getDecorView());
            assertTrue(shown.containsAll(Arrays.asList("灯下一卷书\n胜过千里路\n", "- 佚名 -")));

            YDSentenceTopListActivity likes = launch(YDSentenceTopListActivity.class, topList(1));
            assertTrue(texts(likes.getTopBar()).contains("我的点赞"));
            RecyclerView likeList = likes.findViewById(R.id.recycler_view);
            assertEquals(1, likeList.getAdapter().getItemCount());
            assertTrue(texts(row(likeList, 0)).contains("- 林川 -"));
        } finally {
            top(0, 0, all);
            top(0, 1, "s-02");
        }
    }

    private static Intent topList(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), YDSentenceTopListActivity.class).putExtra("type", type);
    }

    /** Marks (status 1) or unmarks the sentences as the logged-in user's favourites (type 0) or likes (1). */
    private static void top(int status, int type, String... guids) {
        for (String guid : guids) {
            SentenceTopRequest request = new SentenceTopRequest();
            request.setGuid(guid);
            request.setStatus(status);
            request.setType(type);
            SentenceAction.top(request, new HttpResponseHandler<Boolean>() {
                @Override
                public void onResponse(Boolean ok, String message) {
                }
            });
        }
        settle();
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName());
    }

    private static Fragment item(ViewPager pager, int position) {
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View find(View root, String text) {
        for (View v : root.getTouchables()) {
            if (texts(v).contains(text)) return v;
        }
        throw new AssertionError(text);
    }

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertIcon(int res, View image) {
        assertEquals(res, shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId());
    }

    private static void loadMore(View refresh, RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        drag(refresh, 300, 100);
    }

    private static void refresh(View refresh, RecyclerView list) {
        row(list, 0);
        drag(refresh, 100, 300);
    }

    /** A finger drag on the refresh layout: down at from, move and up at to. */
    private static void drag(View refresh, float from, float to) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, to, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, to, 0));
        settle();
    }
}
