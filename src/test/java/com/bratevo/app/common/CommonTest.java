/*
 * Exercises the shared library against a local JDK HttpServer. The server records each request as
 * one line of method, query, content type, X-T header and body, then answers with the reply field.
 * The HTTP tests call BaseHttpAction directly, collect each block result into answers and data,
 * and call settle so the replies reach the main looper. The search test points BaseAction's
 * server_port at this server by reflection and restores it in finally. The remaining tests check
 * the device id fallback, the key/value store, MD5, and push and back through a live
 * SettingActivity.
 */
package com.bratevo.app.common;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bratevo.app.common.config.HQFFileManager;
import com.bratevo.app.common.http.BaseHttpAction;
import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.utils.AppUtils;
import com.bratevo.app.common.utils.MD5;
import com.bratevo.app.reader.yidu.AppTestBase;
import com.bratevo.app.reader.yidu.activity.mine.AboutActivity;
import com.bratevo.app.reader.yidu.activity.mine.SettingActivity;
import com.bratevo.app.reader.yidu.http.BaseAction;
import com.bratevo.app.reader.yidu.http.BookAction;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The library's rules: the HTTP layer (and the search call over it), the key/value store, MD5, the device id, BaseActivity's push and pop. */
public class CommonTest extends AppTestBase {
    private HttpServer http;
    private String url;
    /**
     * The default success body; a test overwrites it before a request to change what the server
     * answers.
     */
    private String reply = "{\"code\":200,\"msg\":\"好\",\"data\":{\"k\":[1]}}";
    /**
     * Synchronized because the server's handler thread appends to it while the test thread reads
     * it.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    /**
     * Each entry reads "onMain code msg", for example "true 200 好".
     */
    private final List<String> answers = new ArrayList<>();
    private final List<Object> data = new ArrayList<>();

    @Before
    public void startHttp() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back from getAddress to
        // build url.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            // A missing query or header prints as null, and the body is read even for GET, leaving
            // an empty tail: "GET q=星 海&n=2 null t1 ".
            seen.add(ex.getRequestMethod() + " " + ex.getRequestURI().getQuery() + " " + ex.getRequestHeaders().getFirst("Content-Type")
                    + " " + ex.getRequestHeaders().getFirst("X-T") + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count rather than the char count, since 好 takes three
            // bytes.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        http.start();
        // Any path reaches the handler, because the context is bound at /.
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/hades/x";
    }

    @After
    public void stopHttp() {
        http.stop(0);
    }

    private HttpResponseBlock block() {
        return (model, msg) -> {
            // The first field shows whether the block ran on the main looper; the second is "null"
            // when no model came back.
            answers.add((Looper.myLooper() == Looper.getMainLooper()) + " " + (model == null ? "null" : model.getCode()) + " " + msg);
            data.add(model == null ? null : model.getData());
        };
    }

    @Test
    public void getSendsQueryPostSendsJsonOrFormAndBlockRunsOnMainThread() {
        // A LinkedHashMap keeps q before n, so the query order is fixed for the assertion.
        LinkedHashMap<String, Object> query = new LinkedHashMap<>();
        query.put("q", "星 海");
        query.put("n", 2);
        HashMap<String, String> head = new HashMap<>();
        head.put("X-T", "t1");
        BaseHttpAction.request(url, 0, 0, query, head, false, block());
        // The list is still empty right after the call, because the reply lands only when settle
        // runs the looper.
        assertTrue(answers.isEmpty());
        settle();
        // getQuery decodes the query, so the space in 星 海 shows as it is; a GET sends no content
        // type.
        assertEquals(List.of("GET q=星 海&n=2 null t1 "), seen);
        assertEquals(List.of("true 200 好"), answers);
        assertEquals(1, ((JSONObject) data.get(0)).getJSONArray("k").size());

        seen.clear();
        HashMap<String, Object> body = new HashMap<>();
        body.put("a", 1);
        // As the seen lines show, the int pair 1,1 sends a JSON POST, 1,0 below sends a form POST
        // and 0,0 sends a GET; the block's onResponse is passed as a method reference.
        BaseHttpAction.baseRequest(url, 1, 1, body, null, false, block()::onResponse);
        settle();
        // startsWith keeps the check independent of any charset suffix the client adds to the
        // type.
        assertTrue(seen.get(0), seen.get(0).startsWith("POST null application/json"));
        // Parses from the first brace, so the JSON body is compared by value rather than by its
        // exact text.
        assertEquals(1, JSON.parseObject(seen.get(0).substring(seen.get(0).indexOf('{'))).getIntValue("a"));

        seen.clear();
        BaseHttpAction.request(url, 1, 0, body, null, false, block());
        settle();
        // In the form body the Integer 1 is sent as a=1, and the content type carries no charset.
        assertEquals(List.of("POST null application/x-www-form-urlencoded null a=1"), seen);
        assertEquals(List.of("true 200 好", "true 200 好", "true 200 好"), answers);
    }

    @Test
    public void failuresGiveNullModelWithMessageOnMainThread() {
        // A non-JSON body makes parsing fail; the second request, made after stop, cannot connect.
        reply = "<html>oops</html>";
        BaseHttpAction.request(url, 0, 0, null, null, false, block());
        settle();
        http.stop(0);
        BaseHttpAction.request(url, 0, 0, null, null, false, block());
        settle();
        assertEquals(2, answers.size());
        for (String answer : answers) {
            // Both failures give a null model and a non-empty message, still on the main looper.
            assertTrue(answer, answer.matches("true null .+"));
        }
    }

    @Test
    public void searchAnswersNullWhenDataIsNoPage() throws Exception {
        // data here is an array rather than the page object that search reads.
        reply = "{\"code\":200,\"msg\":\"好\",\"data\":[1]}";
        // server_port is static, so it is restored in finally; otherwise the change would leak
        // into later tests.
        Field port = BaseAction.class.getDeclaredField("server_port");
        port.setAccessible(true);
        Object old = port.get(null);
        port.set(null, http.getAddress().getPort());
        try {
            BookAction.search("星", 1, 20, 0, (page, list, msg) -> answers.add(page + " " + list + " " + msg));
            settle();
        } finally {
            port.set(null, old);
        }
        // "null null 好" means both page and list came back null while the server's msg was still
        // passed through.
        assertEquals(List.of("null null 好"), answers);
    }

    @Test
    public void deviceIdWithoutNetworkFallsBackToAndroidId() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, getDeviceId takes the ANDROID_ID path, so the expected value is
        // that id with the YDID prefix.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("YDIDa1b2c3", AppUtils.getDeviceId(app));
    }

    @Test
    public void fileManagerStoresAndMd5() {
        HQFFileManager files = HQFFileManager.sharedManager();
        // A key that was never saved reads as null.
        assertNull(files.readFromPre("k", "t4.store"));
        assertTrue(files.saveToPre("v", "k", "t4.store"));
        assertEquals("v", files.readFromPre("k", "t4.store"));
        // The value lands in the SharedPreferences file named by the second argument and is read
        // back directly with mode 0.
        assertEquals("v", RuntimeEnvironment.getApplication().getSharedPreferences("t4.store", 0).getString("k", null));
        // The same key under another file name is absent, so the file name scopes keys.
        assertNull(files.readFromPre("k", "t4.other"));
        files.deleteToPre("k", "t4.store");
        assertNull(files.readFromPre("k", "t4.store"));

        // Compared against a fixed 32-character lowercase hex digest.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.encode("123456"));
    }

    @Test
    public void pushActivityPutsExtrasByTypeAndBackPops() {
        SettingActivity activity = open(SettingActivity.class);
        // Confirms the screen is up before pushing from it.
        has(screen(activity), "设置");

        HashMap<String, Object> params = new HashMap<>();
        // Three value types check that each one is put with its own extra type: int, boolean and a
        // serializable list.
        params.put("i", 3);
        params.put("b", true);
        params.put("l", new ArrayList<>(List.of("x")));
        activity.pushActivity(AboutActivity.class, params);
        // next skips intents without a component and asserts the target class.
        Intent about = next(activity, AboutActivity.class);
        assertEquals(3, about.getIntExtra("i", 0));
        assertTrue(about.getBooleanExtra("b", false));
        assertEquals(List.of("x"), about.getSerializableExtra("l"));

        ArrayList<View> back = new ArrayList<>();
        // The back control is found by its visible text in the top bar, and clicking it must
        // finish the activity.
        activity.getTopBar().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
