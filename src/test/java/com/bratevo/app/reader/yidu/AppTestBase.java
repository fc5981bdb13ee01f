package com.bratevo.app.reader.yidu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratevo.app.common.http.BaseHttpAction;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.http.UserAction;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for every test: one stub server on a free 127.0.0.1 port, the app pointed at it,
 * and a main looper that is run until the HTTP calls have come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;
    private static final List<Activity> launched = new ArrayList<>();

    @Before
    public void startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("yidu.server_url", "http://127.0.0.1");
            System.setProperty("yidu.server_port", String.valueOf(server.port()));
        }
        HQFCore.sharedCore().userLogout();
    }

    /** Runs the main looper until the app's HTTP calls are done and their replies have been handled. */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end
                && (callsInFlight() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()));
    }

    /** OkHttp posts a reply to the main looper before it counts the call as finished. */
    private static int callsInFlight() {
        try {
            Field client = BaseHttpAction.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets what a test left running finish (ButterKnife's click guard re-opens on the main looper),
     * then drops subscribers that outlive their test (MainActivity never unregisters).
     */
    @After
    public void dropSubscribers() {
        try {
            settle();
        } finally {
            for (Activity activity : launched) {
                if (EventBus.getDefault().isRegistered(activity)) {
                    EventBus.getDefault().unregister(activity);
                }
            }
            launched.clear();
        }
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        launched.add(activity);
        settle();
        return activity;
    }

    /** Logs the seeded user (13800000000 / 123456) in through the app's own login call. */
    public static void loginTestUser() {
        UserAction.userLoginPass("13800000000", "123456", new HttpResponseHandler<UserResponse>() {
            @Override
            public void onResponse(UserResponse res, String msg) {
            }
        });
        settle();
    }

    /** The texts of the shown TextViews (Buttons and EditTexts included) under a view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
