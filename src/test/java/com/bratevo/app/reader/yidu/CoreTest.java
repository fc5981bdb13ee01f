/*
 * Exercises app logic that has no screen of its own: the launch-info and book-category calls with
 * their caches, the novel listing and category calls, the bottom image-choice dialog, stored flags
 * and banners, and the login state shared by HQFCore and HQFDataCore. Callbacks append one line
 * each to heard. A check made before settle() shows only what was answered at once; one made after
 * it also shows the network answer. offline() makes the network fail so the failure branches run.
 */
package com.bratevo.app.reader.yidu;

import android.app.Dialog;
import android.view.Gravity;

import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.AppUtils;
import com.bratevo.app.reader.yidu.activity.mine.AboutActivity;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.core.HQFDataCore;
import com.bratevo.app.reader.yidu.dto.BannerDto;
import com.bratevo.app.reader.yidu.dto.Category;
import com.bratevo.app.reader.yidu.http.BaseAction;
import com.bratevo.app.reader.yidu.http.BookAction;
import com.bratevo.app.reader.yidu.http.NovelAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

/** Calls with no screen of their own, HQFDataCore's caches and HQFCore's user rules. */
public class CoreTest extends AppTestBase {
    /**
     * Callback output in arrival order. JUnit makes a new test instance for each test, so this
     * list starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();

    /** Runs call with the app pointed at a closed port, then points it back. */
    private static void offline(Runnable call) throws Exception {
        // server_port is static, read and set with a null target. It is put back in finally even
        // when call throws.
        Field port = BaseAction.class.getDeclaredField("server_port");
        port.setAccessible(true);
        Object old = port.get(null);
        // Binding port 0 on loopback takes a free port. The socket closes at the end of this
        // block, so the app then points at a port with nothing listening.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port.set(null, s.getLocalPort());
        }
        try {
            // settle runs inside the try, so the failure callbacks fire while the port is still
            // closed.
            call.run();
            settle();
        } finally {
            port.set(null, old);
        }
    }

    @Test
    public void launchCurrentHearsTheNetworkWithoutCacheAndTheCacheAtOnceWithIt() throws Exception {
        HQFCore core = HQFCore.sharedCore();
        // With no cache and no network there is exactly one callback, with null info, and nothing
        // gets cached.
        offline(() -> core.launchCurrent((info, msg) -> heard.add(String.valueOf(info))));
        assertEquals(Collections.singletonList("null"), heard);
        assertNull(HQFDataCore.sharedCore().getLaunch());

        heard.clear();
        core.launchCurrent((info, msg) -> heard.add(info == null ? null : msg + " " + info.getTitle() + " " + info.getDuration()));
        // Online with an empty cache, nothing is heard at once. After settle one callback arrives
        // with message 成功, title 欢迎使用 and duration 3, and the result is now cached.
        assertTrue(heard.isEmpty());
        settle();
        assertEquals(Collections.singletonList("成功 欢迎使用 3"), heard);
        assertNotNull(HQFDataCore.sharedCore().getLaunch());

        heard.clear();
        core.launchCurrent((info, msg) -> heard.add(info == null ? null : msg + " " + info.getTitle() + " " + info.getDuration()));
        // With a cache the listener hears 本地 at once, and the later network answer adds no second
        // callback.
        assertEquals(Collections.singletonList("本地 欢迎使用 3"), heard);
        settle();
        assertEquals(1, heard.size());
    }

    @Test
    public void novelBookTypeAndNovelCategories() {
        // The first call yields one item, 城南旧事录, with total 2; the call with null arguments yields
        // 长安夜话 with total 3. The category line glues id 11 to the name, giving 11都市.
        NovelAction.novelBookType(1, 11, 1, 1, (list, total, msg) -> heard.add(list.size() + " " + list.get(0).getTitle() + " " + total));
        settle();
        NovelAction.novelBookType(null, null, 2, 2, (list, total, msg) -> heard.add(list.size() + " " + list.get(0).getTitle() + " " + total));
        settle();
        BookAction.category((list, count, msg) -> heard.add(count + " " + list.get(0).getId() + list.get(0).getName() + " " + msg));
        settle();
        assertEquals(List.of("1 城南旧事录 2", "1 长安夜话 3", "3 11都市 成功"), heard);
    }

    @Test
    public void showChooseImageShowsBottomDialog() {
        AboutActivity activity = open(AboutActivity.class);
        AppUtils.showChooseImage(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is shown with bottom gravity and offers 拍照.
        assertTrue(dialog.isShowing());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("拍照"));
    }

    @Test
    public void agreementAndBannerCaches() {
        HQFDataCore data = HQFDataCore.sharedCore();
        // The agreement flag round-trips through save and delete. Banners are keyed by the int,
        // and an unsaved key gives null, not an empty list.
        assertFalse(data.getIsAgreeAgreement());
        data.saveIsAgreeAgreement(true);
        assertTrue(data.getIsAgreeAgreement());
        data.deleteIsAgreeAgreement();
        assertFalse(data.getIsAgreeAgreement());

        BannerDto banner = new BannerDto();
        banner.setBookId(101);
        data.saveBanners(1, Collections.singletonList(banner));
        assertEquals(Integer.valueOf(101), data.getBanners(1).get(0).getBookId());
        assertNull(data.getBanners(0));
    }

    @Test
    public void bookCategoryAnswersFromCacheThenNetworkAndKeepsCacheOnFailure() throws Exception {
        HQFDataCore data = HQFDataCore.sharedCore();
        HttpResponseListHandler<Category> h = (list, n, msg) -> heard.add(list == null ? "null" : msg + " " + list.get(0).getName() + n);
        // Key 0 starts with an empty cache, so nothing is heard until the network answers.
        data.getBooKCategory(0, h);
        assertTrue(heard.isEmpty());
        settle();
        assertEquals(List.of("成功 热血3"), heard);

        heard.clear();
        // Now the cached list answers at once as 缓存书籍, and the network still answers after it.
        data.getBooKCategory(0, h);
        assertEquals(List.of("缓存书籍 热血3"), heard);
        settle();
        assertEquals(List.of("缓存书籍 热血3", "成功 热血3"), heard);

        heard.clear();
        // Offline, the cache still answers and the failure then arrives as a null list. The second
        // offline round shows that the failure left the cache in place.
        offline(() -> data.getBooKCategory(0, h));
        offline(() -> data.getBooKCategory(0, h));
        assertEquals(List.of("缓存书籍 热血3", "null", "缓存书籍 热血3", "null"), heard);

        heard.clear();
        // Key 1 has its own cache, still empty, so only the network answers, with 都市.
        data.getBooKCategory(1, h);
        assertTrue(heard.isEmpty());
        settle();
        assertEquals(List.of("成功 都市3"), heard);
    }

    @Test
    public void logoutClearsMemoryAndStoreAndStoredUserLoads() {
        loginTestUser();
        UserResponse res = HQFCore.sharedCore().getUserResponse();
        assertEquals("测试用户", res.getUser().getNickName());
        // Logout clears both the in-memory user and the stored one.
        HQFCore.sharedCore().userLogout();
        assertNull(HQFCore.sharedCore().getUserResponse());
        assertNull(HQFDataCore.sharedCore().getUserResponse());

        // Storing a user in HQFDataCore is enough for HQFCore to return it, so HQFCore reads
        // through to the store when it holds no user. This user's type is 0.
        HQFDataCore.sharedCore().saveUserResponse(res);
        assertEquals(res.getToken(), HQFCore.sharedCore().getUserResponse().getToken());
        assertEquals(0, HQFCore.sharedCore().getUserType());
    }
}
