/*
 * Drives MainActivity through its start: the five bottom tabs, the storage permission request and
 * the agreement dialog. It also covers a configuration change, full re-creation, the two-press
 * back exit, routing of a bookId extra, and the events that reload the mine tab. Robolectric's
 * ActivityController is used directly where a test needs configurationChange, recreate or destroy.
 * Events are posted with post(n), and the mine tab's text is read right after each one, so each
 * event's effect is checked on its own.
 */
package com.bratevo.app.reader.yidu;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bratevo.app.reader.yidu.activity.home.BookInfoActivity;
import com.bratevo.app.reader.yidu.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.yidu.activity.home.SentenceInfoActivity;
import com.bratevo.app.reader.yidu.activity.main.MainActivity;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.fragment.mine.YDMineFragment;
import com.bratevo.app.reader.yidu.fragment.recommend.SentenceRecommendFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's start, agreement, rotation and re-creation, back-to-exit, bookId hand-off and its event loop. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsFiveTabsAsksStorageAndLogsNoTouristIn() {
        MainActivity main = main(1);
        // The tab order is fixed, and the second tab, 推荐, is selected at start.
        assertEquals(Arrays.asList("广场", "推荐", "我的", "书城", "书架"), texts(main.mBottomBarLayout));
        assertEquals(1, main.mViewPager.getCurrentItem());
        tap(main.mBottomBarLayout.getChildAt(3));
        assertEquals(3, main.mViewPager.getCurrentItem());
        // Far tabs keep their views: back on the recommend tab its type titles stand once.
        tap(main.mBottomBarLayout.getChildAt(4));
        tap(main.mBottomBarLayout.getChildAt(1));
        assertEquals(1, Collections.frequency(texts(main.mViewPager), "励志"));

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The storage request uses MainActivity's own request code and asks for
        // WRITE_EXTERNAL_STORAGE alone.
        assertEquals(MainActivity.PERMISSIONS_REQUEST, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // No spread model: no tourist account is made, so nobody is held.
        assertNull(HQFCore.sharedCore().getUserResponse());
    }

    @Test
    public void agreementRefuseClosesAgreeIsKept() {
        MainActivity first = main(1);
        // A first start shows the agreement dialog.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        // The two links' tap spans take the links' own flags, not their end positions.
        Spanned text = (Spanned) ((TextView) refused.findViewById(R.id.text_view)).getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(4, spans.length);
        for (ClickableSpan span : spans) {
            assertEquals(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, text.getSpanFlags(span));
        }
        // Refusing finishes the activity.
        refused.findViewById(R.id.cancel_bt).performClick();
        assertTrue(first.isFinishing());

        MainActivity second = main(1);
        Dialog agreed = ShadowDialog.getLatestDialog();
        // A new start after a refusal shows a fresh dialog, so refusing stores nothing.
        assertNotSame(refused, agreed);
        // Agreeing dismisses the dialog and keeps the activity running.
        agreed.findViewById(R.id.submit_bt).performClick();
        assertFalse(agreed.isShowing());
        assertFalse(second.isFinishing());

        main(1);
        // The next start shows no new dialog, so the agreement is remembered.
        assertSame(agreed, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rotationKeepsTheMainScreenWithItsTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        try {
            settle();
            Configuration landscape = new Configuration(main.getResources().getConfiguration());
            landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
            // After the orientation change the controller still holds the same instance, so the
            // activity takes the change without being rebuilt, and its tabs are intact.
            controller.configurationChange(landscape);
            settle();
            assertSame(main, controller.get());
            assertFalse(main.isFinishing());
            assertEquals(Arrays.asList("广场", "推荐", "我的", "书城", "书架"), texts(main.mBottomBarLayout));
        } finally {
            controller.destroy();
        }
        // Destroying the activity unregisters it from the default EventBus, so later events no
        // longer reach it.
        assertFalse(EventBus.getDefault().isRegistered(main));
    }

    @Test
    public void recreatedMainActivityKeepsItsTabsCardsAndEvents() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            settle();
            // The system re-creates the screen (a process restore, a night-mode switch) from its saved state.
            controller.recreate();
            settle();
            MainActivity main = controller.get();
            // After recreate, the new instance must rebuild its nested pagers: the tab's type
            // titles, then the first type page, then the first sentence card inside it.
            View tab = fragment(main, SentenceRecommendFragment.class).getView();
            assertEquals(Arrays.asList("励志", "情感", "读书"), texts(tab.findViewById(R.id.indicator)));
            ViewPager types = tab.findViewById(R.id.view_pager);
            // instantiateItem on each pager's adapter returns the page fragment at position 0, and
            // that fragment's view holds the next pager down.
            ViewPager cards = ((Fragment) types.getAdapter().instantiateItem(types, 0)).getView().findViewById(R.id.view_pager);
            View card = ((Fragment) cards.getAdapter().instantiateItem(cards, 0)).getView();
            has(texts(card), "今天的努力\n是明天的底气\n");
            tap(card.findViewById(R.id.center_layout));
            // Tapping the card's center passes the sentence as the SentenceInfoModel string extra,
            // which contains its id, s-01.
            assertTrue(next(main, SentenceInfoActivity.class).getStringExtra("SentenceInfoModel").contains("s-01"));
            loginTestUser();
            // Event 1 still reaches the re-created instance and reloads its mine tab with the
            // logged-in name.
            post(1);
            assertTrue(texts(fragment(main, YDMineFragment.class).getView()).contains("测试用户"));
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity main = main(1);
        // ACTION_DOWN counts as a press. The ACTION_UP that follows does not, so the activity
        // keeps running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        // Sleeping past the two-second window makes the next press a first press again.
        // ShadowToast.reset lets toast() read the fresh hint.
        Thread.sleep(2100);
        ShadowToast.reset();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // A second ACTION_DOWN inside the window finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void bookIdExtraOpensBookOrNovelPage() {
        // bookId arrives as a String and is handed on as an int. showType 0 routes to the book
        // page and 1 to the novel page.
        Intent book = next(open(MainActivity.class, "bookId", "101", "showType", 0), BookInfoActivity.class);
        assertEquals(101, book.getIntExtra("bookId", 0));
        Intent novel = next(open(MainActivity.class, "bookId", "201", "showType", 1), NovelInfoActivity.class);
        assertEquals(201, novel.getIntExtra("bookId", 0));
        // An empty bookId opens nothing.
        next(open(MainActivity.class, "bookId", "", "showType", 1), null);
    }

    @Test
    public void messageEventsReloadTheMineTab() {
        // The mine tab starts logged out.
        View mine = fragment(main(2), YDMineFragment.class).getView();
        assertTrue(texts(mine).contains("登录"));
        loginTestUser();
        // After login, event 3 leaves the tab unchanged, while event 1 reloads it with the name
        // and 书币: 100.
        post(3);
        assertTrue(texts(mine).contains("登录"));
        post(1);
        assertTrue(texts(mine).containsAll(Arrays.asList("测试用户", "书币: 100")));
        HQFCore.sharedCore().userLogout();
        // Events 2, 4 and 5 each reload the tab as well, following the logouts and logins in turn.
        post(2);
        assertTrue(texts(mine).contains("登录"));
        loginTestUser();
        post(4);
        assertTrue(texts(mine).contains("测试用户"));
        HQFCore.sharedCore().userLogout();
        post(5);
        assertTrue(texts(mine).contains("登录"));
    }
}
