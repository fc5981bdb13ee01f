/*
 * Robolectric tests drive the square list, the sentence recommend pager, the sentence page and the
 * favourite and like lists against the stub server held in server. Screens are reached through
 * AppTestBase helpers such as main, fragment, tap, refresh, loadMore, next and launch, and each
 * check looks at both what the views show and what server.favourites(1) and server.likes(1) hold
 * afterwards. Marks are set by tapping or with top, where the second argument matches the list's
 * type extra: 0 for favourites, 1 for likes. Every test that sets marks calls top again in a
 * finally block so the marks are taken back even when an assertion fails.
 */
package com.bratevo.app.reader.yidu;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratevo.app.common.model.sentence.SentenceTopModel;
import com.bratevo.app.reader.yidu.activity.home.SentenceInfoActivity;
import com.bratevo.app.reader.yidu.activity.main.MainActivity;
import com.bratevo.app.reader.yidu.activity.mine.YDSentenceTopListActivity;
import com.bratevo.app.reader.yidu.fragment.mine.YDMineFragment;
import com.bratevo.app.reader.yidu.fragment.recommend.SentenceRecommendFragment;
import com.bratevo.app.reader.yidu.fragment.square.SquareFragment;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ViewUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Square tab, sentence recommend tab, sentence page, favourite and like lists. */
public class SentenceTest extends AppTestBase {

    @Test
    public void squarePagesRefreshesAndOpensTheSentencePage() throws Exception {
        // main(0) must open on the square tab, which the next assertion confirms before the
        // fragment is read.
        MainActivity main = main(0);
        assertEquals(0, main.mViewPager.getCurrentItem());
        SquareFragment square = fragment(main, SquareFragment.class);
        View refresh = square.getView().findViewById(R.id.refresh_layout);
        RecyclerView list = square.getView().findViewById(R.id.recycler_view);
        // Paging runs from a full first page of 10 rows, to 12 after a second page of 2 rows, to
        // still 12 after an empty third page.
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(refresh, list);
        assertEquals(12, list.getAdapter().getItemCount());
        loadMore(refresh, list);
        assertEquals(12, list.getAdapter().getItemCount());
        // The empty third page steps the page back, so the next load asks for page 3 again.
        java.lang.reflect.Field page = SquareFragment.class.getDeclaredField("pageNum");
        page.setAccessible(true);
        // pageNum is private, so it is read by reflection; after pages 1 and 2 loaded and page 3
        // came back empty, it must read 2, not 3.
        assertEquals(2, page.getInt(square));
        refresh(refresh, list);
        // A refresh drops the extra rows and goes back to the first page's 10.
        assertEquals(10, list.getAdapter().getItemCount());
        // The round 200dp cover of s-02 (type 4), recycled for s-01, is the layout's full-width cover again.
        View image = row(list, 1).findViewById(R.id.image_view);
        assertEquals(ViewUtils.dp2px(main, 200f), image.getLayoutParams().width);
        // The cell is bound directly, without notifying the adapter, so only the bind method's own
        // reset can bring the width back to MATCH_PARENT.
        square.xy_cellForRowAtIndexPathBindViewHolder((XYRecyclerView) list, (XYRecyclerViewCell) list.findViewHolderForAdapterPosition(1), new XYIndexPath(0, 0));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().width);

        // Row 2 holds s-03, which the intent's JSON extra must name.
        tap(row(list, 2));
        Intent open = next(main, SentenceInfoActivity.class);
        assertTrue(open.getStringExtra("SentenceInfoModel").contains("s-03"));
        // Sentence page: the JSON hand-over, split into lines, an empty author shown as 佚名.
        has(screen(launch(SentenceInfoActivity.class, open)), "句子", "把平凡的事做好\n就是不平凡\n", "- 佚名 -");
    }

    @Test
    public void squareTogglesNeedLoginThenFollowTheServer() {
        MainActivity main = main(0);
        SquareFragment square = fragment(main, SquareFragment.class);
        View refresh = square.getView().findViewById(R.id.refresh_layout);
        RecyclerView list = square.getView().findViewById(R.id.recycler_view);
        // The server's favourites are copied first, so the check below can prove that a tap while
        // logged out sent nothing.
        List<String> before = server.favourites(1);
        tap(row(list, 0).findViewById(R.id.collection_layout));
        assertEquals("您还未登录，请登录", toast());
        assertEquals(before, server.favourites(1));

        loginTestUser();
        // Everything after login runs inside try so that the finally block takes the marks back
        // even when an assertion fails.
        try {
            View mine = fragment(main, YDMineFragment.class).getView();
            View row = row(list, 0);
            tap(row.findViewById(R.id.collection_layout));
            assertTrue(server.favourites(1).contains("s-01"));
            // Bound again (scrolled away and back), the cell keeps the mark.
            list.getAdapter().notifyItemChanged(0);
            row = row(list, 0);
            assertIcon(R.mipmap.yd_collection_ic_do, row.findViewById(R.id.collection_image_view));
            // The mine tab's counts follow (SentenceAction.top posts event 5).
            assertEquals("" + server.favourites(1).size(), text(mine, R.id.mine_collection_count_tv));
            tap(row.findViewById(R.id.like_layout));
            assertTrue(server.likes(1).contains("s-01"));
            assertEquals("" + server.likes(1).size(), text(mine, R.id.mine_like_count_tv));

            // A refresh brings the server's marks; tapping them again takes them back.
            refresh(refresh, list);
            row = row(list, 0);
            assertIcon(R.mipmap.yd_like_ic_do, row.findViewById(R.id.like_image_view));
            tap(row.findViewById(R.id.collection_layout));
            tap(row.findViewById(R.id.like_layout));
            assertFalse(server.favourites(1).contains("s-01"));
            assertFalse(server.likes(1).contains("s-01"));
            assertIcon(R.mipmap.yd_like_ic_un, row.findViewById(R.id.like_image_view));
        } finally {
            top(0, 0, "s-01");
            top(0, 1, "s-01");
        }
    }

    @Test
    public void recommendTabShowsATitleAndCardsPerType() {
        MainActivity main = main(1);
        View tab = fragment(main, SentenceRecommendFragment.class).getView();
        View titles = tab.findViewById(R.id.indicator);
        // The indicator's titles must come in the server's type order, and tapping a title must
        // move the outer pager to that page.
        assertEquals(Arrays.asList("励志", "情感", "读书"), texts(titles));
        ViewPager types = tab.findViewById(R.id.view_pager);
        assertEquals(3, types.getAdapter().getCount());
        tap(find(titles, "情感"));
        assertEquals(1, types.getCurrentItem());

        ViewPager cards = item(types, 1).getView().findViewById(R.id.view_pager);
        // The 情感 type holds four cards, and card 2 is s-07.
        assertEquals(4, cards.getAdapter().getCount());
        Fragment cardFragment = item(cards, 2);
        View card = cardFragment.getView();
        has(texts(card), "晚风很轻\n你的名字很重\n", "- 佚名 -");
        TextView author = card.findViewById(R.id.author_tv);
        // If the author TextView is shorter than its laid-out text, the author line is clipped;
        // the message names that failure.
        assertEquals("author line cut", author.getLayout().getHeight(), author.getHeight());
        tap(card.findViewById(R.id.like_layout));
        assertEquals("您还未登录，请登录", toast());
        loginTestUser();
        try {
            tap(card.findViewById(R.id.like_layout));
            assertTrue(server.likes(1).contains("s-07"));
            // A rebuilt card view (swiped away and back) keeps the mark.
            cardFragment.getParentFragmentManager().beginTransaction().detach(cardFragment).commitNow();
            cardFragment.getParentFragmentManager().beginTransaction().attach(cardFragment).commitNow();
            card = cardFragment.getView();
            assertIcon(R.mipmap.yd_like_ic_do, card.findViewById(R.id.like_image_view));
            tap(card.findViewById(R.id.like_layout));
            assertFalse(server.likes(1).contains("s-07"));
            tap(card.findViewById(R.id.collection_layout));
            assertTrue(server.favourites(1).contains("s-07"));
            assertIcon(R.mipmap.yd_collection_ic_do, card.findViewById(R.id.collection_image_view));
            tap(card.findViewById(R.id.collection_layout));
            assertFalse(server.favourites(1).contains("s-07"));
        } finally {
            top(0, 0, "s-07");
            top(0, 1, "s-07");
        }

        // This runs after the finally block, so the card is tapped with no marks left, and its
        // centre must open the sentence page for s-07.
        tap(card.findViewById(R.id.center_layout));
        Intent open = next(main, SentenceInfoActivity.class);
        assertTrue(open.getStringExtra("SentenceInfoModel").contains("s-07"));

        // The reply comes after the card left its pager: it is taken without drawing.
        loginTestUser();
        try {
            // performClick is used instead of tap, and the card is removed before settle runs, so
            // the like reply is handled only after the card has left its pager.
            card.findViewById(R.id.like_layout).performClick();
            cardFragment.getParentFragmentManager().beginTransaction().remove(cardFragment).commitNow();
            settle();
            assertTrue(server.likes(1).contains("s-07"));
        } finally {
            top(0, 1, "s-07");
        }

        // A rebuilt view loads the type list again and shows each type once.
        SentenceRecommendFragment recommend = fragment(main, SentenceRecommendFragment.class);
        // Detaching and attaching the recommend fragment makes it build its view again; after
        // settle the indicator must still hold each of the three titles once.
        main.getSupportFragmentManager().beginTransaction().detach(recommend).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(recommend).commitNow();
        settle();
        assertEquals(Arrays.asList("励志", "情感", "读书"), texts(recommend.getView().findViewById(R.id.indicator)));
    }

    @Test
    public void favouriteAndLikeListsPageAndOpenTheSentence() {
        loginTestUser();
        String[] all = new String[12];
        // %02d pads the index: i = 0 gives "s-01" and i = 11 gives "s-12".
        for (int i = 0; i < 12; i++) all[i] = String.format("s-%02d", i + 1);
        // All twelve favourites are cleared first, then s-01 to s-11 are marked, then s-12 on its
        // own, so s-12 is the newest; s-02 is the only like.
        top(0, 0, all);
        top(1, 0, Arrays.copyOf(all, 11));
        top(1, 0, "s-12");
        top(1, 1, "s-02");
        try {
            YDSentenceTopListActivity favs = open(YDSentenceTopListActivity.class, "type", 0);
            // This list's refresh view is the activity's centre view rather than a refresh_layout.
            View refresh = favs.getCenter();
            RecyclerView list = favs.findViewById(R.id.recycler_view);
            assertTrue(texts(favs.getTopBar()).contains("我的收藏"));
            // The favourite list pages the same way as the square: 10 rows, then 12, then back to
            // 10 on refresh.
            assertEquals(10, list.getAdapter().getItemCount());
            loadMore(refresh, list);
            assertEquals(12, list.getAdapter().getItemCount());
            refresh(refresh, list);
            assertEquals(10, list.getAdapter().getItemCount());
            tap(row(list, 0));
            Intent open = next(favs, SentenceInfoActivity.class);
            // This list hands the sentence over as a Serializable SentenceTopModel, where the
            // square used a JSON string extra.
            assertTrue(open.getSerializableExtra("SentenceTopModel") instanceof SentenceTopModel);
            // Sentence page: the Serializable hand-over; the newest favourite (s-12) comes first.
            has(screen(launch(SentenceInfoActivity.class, open)), "灯下一卷书\n胜过千里路\n", "- 佚名 -");

            YDSentenceTopListActivity likes = open(YDSentenceTopListActivity.class, "type", 1);
            assertTrue(texts(likes.getTopBar()).contains("我的点赞"));
            RecyclerView likeList = likes.findViewById(R.id.recycler_view);
            // Only s-02 is liked, so the like list has one row, and that row shows its author 林川
            // rather than 佚名.
            assertEquals(1, likeList.getAdapter().getItemCount());
            assertTrue(texts(row(likeList, 0)).contains("- 林川 -"));
        } finally {
            // Favourites are cleared for all twelve ids, since the test marked every one of them.
            top(0, 0, all);
            top(0, 1, "s-02");
        }
    }

    /**
     * The cast limits this helper to pagers whose adapter is a FragmentStatePagerAdapter; any
     * other adapter throws ClassCastException.
     */
    private static Fragment item(ViewPager pager, int position) {
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    /**
     * Returns the first touchable view under root whose texts contain the given text, and fails
     * with that text as the message when none does.
     */
    private static View find(View root, String text) {
        for (View v : root.getTouchables()) {
            if (texts(v).contains(text)) return v;
        }
        throw new AssertionError(text);
    }

    /**
     * Robolectric's drawable shadow records the resource id the drawable was created from, so the
     * icon is compared by resource rather than by pixels.
     */
    private static void assertIcon(int res, View image) {
        assertEquals(res, shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId());
    }
}
