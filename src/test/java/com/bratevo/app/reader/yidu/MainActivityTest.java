package com.bratevo.app.reader.yidu;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;

import com.bratevo.app.common.app.EventBusCore;
import com.bratevo.app.common.model.message.MessageEvent;
import com.bratevo.app.reader.yidu.activity.home.BookInfoActivity;
import com.bratevo.app.reader.yidu.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.yidu.activity.main.MainActivity;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.fragment.mine.YDMineFragment;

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

/** J1: MainActivity's start, agreement, back-to-exit, bookId hand-off and its event loop. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsFiveTabsAsksStorageAndLogsNoTouristIn() {
        MainActivity main = main(1);
        assertEquals(Arrays.asList("广场", "推荐", "我的", "书城", "书架"), texts(main.mBottomBarLayout));
        assertEquals(1, main.mViewPager.getCurrentItem());
        tap(main.mBottomBarLayout.getChildAt(3));
        assertEquals(3, main.mViewPager.getCurrentItem());
        // Far tabs keep their views: back on the recommend tab its type titles stand once.
        tap(main.mBottomBarLayout.getChildAt(4));
        tap(main.mBottomBarLayout.getChildAt(1));
        assertEquals(1, Collections.frequency(texts(main.mViewPager), "励志"));

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(MainActivity.PERMISSIONS_REQUEST, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // No spread model: no tourist account is made, so nobody is held.
        assertNull(HQFCore.sharedCore().getUserResponse());
    }

    @Test
    public void agreementRefuseClosesAgreeIsKept() {
        MainActivity first = main(1);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        refused.findViewById(R.id.cancel_bt).performClick();
        assertTrue(first.isFinishing());

        MainActivity second = main(1);
        Dialog agreed = ShadowDialog.getLatestDialog();
        assertNotSame(refused, agreed);
        agreed.findViewById(R.id.submit_bt).performClick();
        assertFalse(agreed.isShowing());
        assertFalse(second.isFinishing());

        main(1);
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
            controller.configurationChange(landscape);
            settle();
            assertSame(main, controller.get());
            assertFalse(main.isFinishing());
            assertEquals(Arrays.asList("广场", "推荐", "我的", "书城", "书架"), texts(main.mBottomBarLayout));
        } finally {
            EventBus.getDefault().unregister(main);
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity main = main(1);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        Thread.sleep(2100);
        ShadowToast.reset();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void bookIdExtraOpensBookOrNovelPage() {
        Intent book = next(open(MainActivity.class, "bookId", "101", "showType", 0), BookInfoActivity.class);
        assertEquals(101, book.getIntExtra("bookId", 0));
        Intent novel = next(open(MainActivity.class, "bookId", "201", "showType", 1), NovelInfoActivity.class);
        assertEquals(201, novel.getIntExtra("bookId", 0));
        next(open(MainActivity.class, "bookId", "", "showType", 1), null);
    }

    @Test
    public void messageEventsReloadTheMineTab() {
        View mine = fragment(main(2), YDMineFragment.class).getView();
        assertTrue(texts(mine).contains("登录"));
        loginTestUser();
        post(3);
        assertTrue(texts(mine).contains("登录"));
        post(1);
        assertTrue(texts(mine).containsAll(Arrays.asList("测试用户", "书币: 100")));
        HQFCore.sharedCore().userLogout();
        post(2);
        assertTrue(texts(mine).contains("登录"));
        loginTestUser();
        post(4);
        assertTrue(texts(mine).contains("测试用户"));
        HQFCore.sharedCore().userLogout();
        post(5);
        assertTrue(texts(mine).contains("登录"));
    }

    private static void post(int type) {
        MessageEvent event = new MessageEvent();
        event.setType(type);
        EventBusCore.sharedCore().post(event);
        settle();
    }
}
