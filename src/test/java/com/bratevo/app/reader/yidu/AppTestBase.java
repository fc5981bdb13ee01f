/*
 * The shared base for Robolectric tests. Before each test it ensures one stub server runs for the
 * whole run, points the app at it through system properties, and logs out any user. settle drives
 * the main looper in 50 ms steps until OkHttp's dispatcher has no running or queued calls and the
 * looper is idle, capped at 10 s, so asynchronous replies land before assertions. The view helpers
 * launch, tap, scroll, drag and read texts, each ending with settle, and the login and data
 * helpers go through the app's own HTTP calls. After each test it settles once more and
 * unregisters any launched activity still on EventBus.
 */
package com.bratevo.app.reader.yidu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import com.bratevo.app.common.app.EventBusCore;
import com.bratevo.app.common.http.BaseHttpAction;
import com.bratevo.app.common.model.message.MessageEvent;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.sentence.SentenceTopRequest;
import com.bratevo.app.reader.yidu.activity.main.MainActivity;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.http.BookAction;
import com.bratevo.app.reader.yidu.http.SentenceAction;
import com.bratevo.app.reader.yidu.http.UserAction;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for every test: one stub server on a free 127.0.0.1 port, the app pointed at it,
 * and a main looper that is run until the HTTP calls have come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so the server and its port outlive a single test class in one JVM; this code starts
     * it once and never stops it.
     */
    protected static StubServer server;
    /**
     * Every activity built by launch, kept so dropSubscribers can unregister it from EventBus.
     */
    private static final List<Activity> launched = new ArrayList<>();

    @Before
    public void startServer() {
        // Only the first test starts the server and sets the properties, so every later test uses
        // the same port.
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("yidu.server_url", "http://127.0.0.1");
            System.setProperty("yidu.server_port", String.valueOf(server.port()));
        }
        // Logs out at the start of every test, so no user carries over from the previous one.
        HQFCore.sharedCore().userLogout();
    }

    /** Runs the main looper until the app's HTTP calls are done and their replies have been handled. */
    public static void settle() {
        // Caps the wait at 10000 ms, so a stuck call ends the loop instead of hanging the test.
        long end = System.currentTimeMillis() + 10000;
        // The do-while makes at least one pass even when nothing is pending, then repeats while
        // calls are in flight or the looper still has work.
        do {
            // Runs due main-looper tasks and moves its clock 50 ms ahead, which also fires delayed
            // posts such as the click guard's re-enable.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // Gives OkHttp's worker threads real time to progress between looper passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait at once.
                return;
            }
        } while (System.currentTimeMillis() < end
                && (callsInFlight() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()));
    }

    /** OkHttp posts a reply to the main looper before it counts the call as finished. */
    private static int callsInFlight() {
        try {
            // client is a private static field of BaseHttpAction, read by reflection; if it is
            // renamed, every settle fails with IllegalStateException.
            Field client = BaseHttpAction.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
            // Counts running plus queued calls, so a call still waiting for a dispatcher slot
            // counts as pending.
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets what a test left running finish (ButterKnife's click guard re-opens on the main looper),
     * then drops subscribers that outlive their test (a MainActivity unregisters only when destroyed).
     */
    @After
    public void dropSubscribers() {
        // settle sits in try, so the unregistering below still runs if settle throws.
        try {
            settle();
        } finally {
            for (Activity activity : launched) {
                // Checked first, because activities that were destroyed have already unregistered
                // themselves.
                if (EventBus.getDefault().isRegistered(activity)) {
                    EventBus.getDefault().unregister(activity);
                }
            }
            // Cleared so the static list holds no activities from earlier tests.
            launched.clear();
        }
    }

    /** Builds, starts and shows the activity for intent, then settles. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the views exist before
        // settle.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        launched.add(activity);
        settle();
        return activity;
    }

    /** Posts a MessageEvent of type (1 login, 2 logout, 4 and 5 the mine tab's counts) and waits. */
    public static void post(int type) {
        // The event goes through the app's EventBusCore, and settle lets any HTTP it starts
        // finish.
        MessageEvent event = new MessageEvent();
        event.setType(type);
        EventBusCore.sharedCore().post(event);
        settle();
    }

    /** Logs the seeded user (13800000000 / 123456) in through the app's own login call. */
    public static void loginTestUser() {
        login("13800000000", "123456");
    }

    /** Logs the seeded channel user (13900000000 / 123456, adName set: content type 1, novels) in the same way. */
    public static void loginChannelUser() {
        login("13900000000", "123456");
    }

    /** Logs phone in with password through the app's own password login call, and waits for it. */
    public static void login(String phone, String password) {
        // The callback ignores the result, so callers must check the outcome themselves.
        UserAction.userLoginPass(phone, password, (res, msg) -> { });
        settle();
    }

    /** An Intent for cls with extras as key, value pairs; an Integer value is put as an int, any other as a String. */
    public static Intent intent(Class<?> cls, Object... keyValueExtras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Steps by two over key/value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int k = 0; k < keyValueExtras.length; k += 2) {
            String key = (String) keyValueExtras[k];
            Object value = keyValueExtras[k + 1];
            // An Integer goes in as an int so getIntExtra can read it, for example ("workId", 5)
            // becomes int extra 5; any other value is cast to String, and a non-String throws
            // ClassCastException.
            if (value instanceof Integer) intent.putExtra(key, (int) (Integer) value);
            else intent.putExtra(key, (String) value);
        }
        return intent;
    }

    /** launch(cls, intent(cls, keyValueExtras)). */
    public static <T extends Activity> T open(Class<T> cls, Object... keyValueExtras) {
        return launch(cls, intent(cls, keyValueExtras));
    }

    /** MainActivity launched and on bottom tab `tab` (0 square, 1 recommend, where it starts and is not tapped, 2 mine, 3 store, 4 shelf). */
    public static MainActivity main(int tab) {
        MainActivity main = open(MainActivity.class);
        // The child index is used as the tab number, so the bar's children must stay in that
        // order.
        if (tab != 1) tap(main.mBottomBarLayout.getChildAt(tab));
        return main;
    }

    /** The activity's fragment of class cls. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first match among the manager's own fragments; nested child fragments
            // are not searched.
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * The next activity that from started, past intents with no component (the host's permission request);
     * asserts it is cls (null: none was started).
     */
    public static Intent next(Activity from, Class<?> cls) {
        Intent intent;
        do {
            // Each call consumes one started intent, so an intent returned here is gone for later
            // calls to next.
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        // Passing null for cls asserts that nothing was started; intents without a component never
        // count.
        assertEquals(cls == null ? null : cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks view, which must take the click, then settles (ButterKnife's click guard re-opens on the looper). */
    public static void tap(View view) {
        // performClick returns false when the view has no click listener, which fails the test.
        assertTrue(view.performClick());
        settle();
    }

    /** Taps the row of the list (its shown rows) that shows text. */
    public static void tapRow(RecyclerView list, String text) {
        // Only rows currently attached as children are searched, so an off-screen row is not
        // found; call row() first to scroll to it.
        for (int k = 0; k < list.getChildCount(); k++) {
            if (texts(list.getChildAt(k)).contains(text)) {
                tap(list.getChildAt(k));
                return;
            }
        }
        // The failure lists every visible text in the list, to show what was there instead.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The row view at position, scrolled into sight. */
    public static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout; settle lets the layout happen so the view
        // holder exists.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls list to its top and drags down on the refresh layout: a refresh. */
    public static void refresh(View refreshLayout, RecyclerView list) {
        // Goes to position 0 first, so the drag starts with the list at its top.
        row(list, 0);
        // y from 100 to 300 is a 200 px pull downward.
        drag(refreshLayout, 100, 300);
    }

    /** Scrolls list to its end and drags up on the refresh layout: a load more. */
    public static void loadMore(View refreshLayout, RecyclerView list) {
        // The last position is itemCount - 1, so an empty adapter gives -1 and there is no row to
        // find.
        row(list, list.getAdapter().getItemCount() - 1);
        // y from 300 to 100 is a 200 px push upward.
        drag(refreshLayout, 300, 100);
    }

    /** A finger drag on the refresh layout: down at y from, move and up at y to. */
    private static void drag(View refreshLayout, float from, float to) {
        // All three events share downTime t and step eventTime by 10 ms, so they form one gesture
        // with x fixed at 50.
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, to, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, to, 0));
        settle();
    }

    /** The text of the TextView id under root. */
    public static String text(View root, int id) {
        // Throws ClassCastException if id is not a TextView, and NullPointerException if no view
        // has that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types text into the EditText id under root. */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** texts() of the activity's whole window. */
    public static List<String> screen(Activity activity) {
        // The decor view covers the whole window, top bar included.
        return texts(activity.getWindow().getDecorView());
    }

    /** Asserts that texts hold every wanted one. */
    public static void has(List<String> texts, String... want) {
        // Order and duplicates are ignored; only presence counts.
        assertTrue(texts + " lacks " + Arrays.toString(want), texts.containsAll(Arrays.asList(want)));
    }

    /** The latest toast's text. */
    public static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Marks (status 1) or unmarks the sentences as the logged-in user's favourites (type 0) or likes (1), and waits. */
    public static void top(int status, int type, String... guids) {
        // Sends one request per guid, all before a single settle waits for them together.
        for (String guid : guids) {
            SentenceTopRequest request = new SentenceTopRequest();
            request.setGuid(guid);
            request.setStatus(status);
            request.setType(type);
            SentenceAction.top(request, (ok, msg) -> { });
        }
        settle();
    }

    /** Adds the book to user 1's collection (the logged-in seeded user) or takes it out, and waits. */
    public static void collect(int bookId, boolean add) {
        HttpResponseHandler<Boolean> none = (ok, msg) -> { };
        // Adding passes the book id directly; removing passes it as a one-element list of its
        // text.
        if (add) BookAction.addCollection(1, bookId, none);
        else BookAction.cancelCollection(Collections.singletonList("" + bookId), none);
        settle();
    }

    /** The id inside the "bookInfo" JSON extra. */
    public static int bookInfoId(Intent intent) {
        // Throws if the extra is absent, and gives 0 when the JSON has no id.
        return JSON.parseObject(intent.getStringExtra("bookInfo")).getIntValue("id");
    }

    /** Asserts that from next started reader cls on workId's chapterId. */
    public static void reader(Activity from, Class<?> cls, int workId, int chapterId) {
        Intent intent = next(from, cls);
        // A missing extra reads as 0, which fails the assertion for any real id.
        assertEquals(workId, intent.getIntExtra("workId", 0));
        assertEquals(chapterId, intent.getIntExtra("chapterId", 0));
    }

    /** The texts of the shown TextViews (Buttons and EditTexts included) under a view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Calls the private tree walk below, an overload of collect chosen by its argument types.
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown also checks ancestors, so a hidden view or anything under a hidden parent is
        // skipped along with its subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Visiting children in index order gives the depth-first tree order that callers rely
            // on.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
