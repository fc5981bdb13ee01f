/*
 * Checks the mine tab and the screens it leads to: settings, account security, feedback and book
 * reports, and the recharge center. Each test taps rows, then asserts on the next started activity
 * through opens(), on toasts, and on the feedback, report and order records the test server keeps.
 * Logged-out and logged-in behaviour are compared within one test by calling loginTestUser part
 * way through. Server record counts are taken before acting, so each check covers only the record
 * the test itself added.
 */
package com.bratevo.app.reader.yidu;

import android.app.Activity;
import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.reader.yidu.activity.home.BookCollectionActivity;
import com.bratevo.app.reader.yidu.activity.main.MainActivity;
import com.bratevo.app.reader.yidu.activity.mine.AboutActivity;
import com.bratevo.app.reader.yidu.activity.mine.AccountSecurityActivity;
import com.bratevo.app.reader.yidu.activity.mine.FeedbackActivity;
import com.bratevo.app.reader.yidu.activity.mine.ReadingNotesActivity;
import com.bratevo.app.reader.yidu.activity.mine.SettingActivity;
import com.bratevo.app.reader.yidu.activity.mine.YDSentenceTopListActivity;
import com.bratevo.app.reader.yidu.activity.other.BaseWebActivity;
import com.bratevo.app.reader.yidu.activity.recharge.RechargeCenterActivity;
import com.bratevo.app.reader.yidu.activity.user.BindingPhoneActivity;
import com.bratevo.app.reader.yidu.activity.user.UserLoginActivity;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.fragment.mine.YDMineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab, settings, account security, feedback and report, recharge. */
public class MineTest extends AppTestBase {

    /** Taps row and asserts that from opened cls. */
    private static Intent opens(Activity from, View row, Class<?> cls) {
        // Callers pass cls as null when a tap should start nothing.
        tap(row);
        return next(from, cls);
    }

    @Test
    public void mineTabShowsLoginEntryOrUserAndOpensRowsJ5() {
        MainActivity main = main(1);
        View mine = fragment(main, YDMineFragment.class).getView();
        // Logged out, the name field reads 登录 and every row that needs a user leads to the login
        // screen.
        assertEquals("登录", text(mine, R.id.mine_name_tv));
        for (int row : new int[]{R.id.mine_user_layout, R.id.mine_collection_tv, R.id.mine_like_tv,
                R.id.mine_notes_tv, R.id.mine_book_tv, R.id.mine_feedback_tv}) {
            opens(main, mine.findViewById(row), UserLoginActivity.class);
        }
        // Recharge and settings open even without a user.
        opens(main, mine.findViewById(R.id.mine_recharge_tv), RechargeCenterActivity.class);
        opens(main, mine.findViewById(R.id.mine_setting_tv), SettingActivity.class);

        loginTestUser();
        // This top call is paired with the call in finally that passes 0, and that call runs even
        // when an assertion fails.
        top(1, 0, "s-01");
        try {
            // Once logged in, the tab shows the name, 书币: 100, and counts equal to the sizes of
            // user 1's favourite and like lists on the server.
            assertEquals("测试用户", text(mine, R.id.mine_name_tv));
            assertEquals("书币: 100", text(mine, R.id.mine_score_tv));
            assertEquals("" + server.favourites(1).size(), text(mine, R.id.mine_collection_count_tv));
            assertEquals("" + server.likes(1).size(), text(mine, R.id.mine_like_count_tv));
        } finally {
            top(0, 0, "s-01");
        }
        // The collection and like rows open the same list screen and are told apart by the type
        // extra, 0 and 1.
        assertEquals(0, opens(main, mine.findViewById(R.id.mine_collection_tv), YDSentenceTopListActivity.class).getIntExtra("type", -1));
        assertEquals(1, opens(main, mine.findViewById(R.id.mine_like_tv), YDSentenceTopListActivity.class).getIntExtra("type", -1));
        opens(main, mine.findViewById(R.id.mine_notes_tv), ReadingNotesActivity.class);
        opens(main, mine.findViewById(R.id.mine_book_tv), BookCollectionActivity.class);
        opens(main, mine.findViewById(R.id.mine_feedback_tv), FeedbackActivity.class);
    }

    /** A held user whose token the server does not know: the mine tab shows the server's error. */
    @Test
    public void staleTokenShowsServerError() {
        loginTestUser();
        // The token is changed on the held response object itself, before the mine tab loads.
        HQFCore.sharedCore().getUserResponse().setToken("expired");
        main(1);
        assertTrue(ShadowToast.showedToast("请先登录"));
    }

    @Test
    public void settingsRowsAndLogoutJ8() {
        SettingActivity set = open(SettingActivity.class);
        // Logged out, the account and feedback rows open nothing and toast 用户未登录.
        for (int row : new int[]{R.id.cell_layout_101, R.id.cell_layout_102}) {
            opens(set, set.findViewById(row), null);
            assertEquals("用户未登录", toast());
        }
        // The agreement row puts HttpConfig.agreement_url in the url extra. The privacy row's
        // screen is really launched, to check that its WebView loads
        // HttpConfig.privacy_policy_url.
        assertEquals(HttpConfig.agreement_url, opens(set, set.findViewById(R.id.cell_layout_203), BaseWebActivity.class).getStringExtra("url"));
        opens(set, set.findViewById(R.id.cell_layout_204), AboutActivity.class);
        BaseWebActivity web = launch(BaseWebActivity.class, opens(set, set.findViewById(R.id.cell_layout_202), BaseWebActivity.class));
        WebView wv = web.findViewById(R.id.web_view);
        assertEquals(HttpConfig.privacy_policy_url, shadowOf(wv).getLastLoadedUrl());

        loginTestUser();
        // The main screen opened here lets the test check that logging out in settings refreshes
        // this mine tab, with no event posted by the test.
        View mine = fragment(main(1), YDMineFragment.class).getView();
        assertEquals("测试用户", text(mine, R.id.mine_name_tv));
        // With a user, the same two rows lead to account security and feedback.
        opens(set, set.findViewById(R.id.cell_layout_101), AccountSecurityActivity.class);
        opens(set, set.findViewById(R.id.cell_layout_102), FeedbackActivity.class);
        // Logout finishes settings and clears the held user.
        tap(set.findViewById(R.id.logout_layout));
        assertTrue(set.isFinishing());
        assertNull(HQFCore.sharedCore().getUserResponse());
        assertEquals("登录", text(mine, R.id.mine_name_tv));
    }

    @Test
    public void accountSecurityShowsPhoneAndOpensBindingJ9() {
        loginTestUser();
        AccountSecurityActivity sec = open(AccountSecurityActivity.class);
        // The bound phone number shows in text_view3.
        assertEquals("13800000000", text(sec.getWindow().getDecorView(), R.id.text_view3));
        String[] titles = {"手机号绑定", "修改密码"};
        int[] rows = {R.id.cell_layout_3, R.id.cell_layout_4};
        // Both rows open BindingPhoneActivity, and the title it shows tells which row was tapped.
        for (int i = 0; i < 2; i++) {
            Activity bind = launch(BindingPhoneActivity.class, opens(sec, sec.findViewById(rows[i]), BindingPhoneActivity.class));
            has(screen(bind), titles[i]);
        }
    }

    @Test
    public void feedbackLandsOnServerAndEmptyContentIsRefusedJ10() {
        loginTestUser();
        int before = server.feedbacks().size();
        FeedbackActivity fb = open(FeedbackActivity.class);
        View root = fb.getWindow().getDecorView();
        Spinner spinner = fb.findViewById(R.id.spinner);
        // There are four report reasons, the first being 色情低俗.
        assertEquals(4, spinner.getAdapter().getCount());
        assertEquals("色情低俗", spinner.getAdapter().getItem(0));
        type(root, R.id.phone_text_view, "13800000000");
        // Empty content is refused with 请输入描述. Blank content gets a different message, 反馈内容不能为空,
        // and the screen stays open.
        tap(fb.findViewById(R.id.commit_layout));
        assertEquals("请输入描述", toast());
        type(root, R.id.content_text_view, "  ");
        tap(fb.findViewById(R.id.commit_layout));
        assertEquals("反馈内容不能为空", toast());
        assertFalse(fb.isFinishing());
        type(root, R.id.content_text_view, "很好用");
        tap(fb.findViewById(R.id.commit_layout));
        // Valid content finishes the screen and adds exactly one server record, holding the
        // content, the phone number and user id 1.
        assertTrue(fb.isFinishing());
        List<JSONObject> all = server.feedbacks();
        assertEquals(before + 1, all.size());
        JSONObject last = all.get(before);
        assertEquals("很好用", last.getString("feedbackContent"));
        assertEquals("13800000000", last.getString("mobile"));
        assertEquals(1, last.getIntValue("userId"));
    }

    @Test
    public void reportOfABookLandsOnServerJ10() {
        int before = server.reports().size();
        // A bookId extra turns the screen into a report titled 投诉建议, and no login is needed for
        // it.
        FeedbackActivity fb = open(FeedbackActivity.class, "bookId", 201);
        View root = fb.getWindow().getDecorView();
        assertTrue(texts(root).contains("投诉建议"));
        Spinner spinner = fb.findViewById(R.id.spinner);
        // settle makes the selection take effect before submitting. Position 2 is sent as reportId
        // 3, one more than the position.
        spinner.setSelection(2);
        settle();
        type(root, R.id.content_text_view, "抄袭");
        type(root, R.id.phone_text_view, "13800000000");
        tap(fb.findViewById(R.id.commit_layout));
        assertTrue(fb.isFinishing());
        assertEquals(before + 1, server.reports().size());
        JSONObject last = server.reports().get(before);
        // The record carries the book id, the reason id and the content.
        assertEquals(201, last.getIntValue("bookId"));
        assertEquals(3, last.getIntValue("reportId"));
        assertEquals("抄袭", last.getString("content"));
    }

    @Test
    public void rechargeCreatesUnpaidOrderJ14() {
        loginTestUser();
        int before = server.orders().size();
        RechargeCenterActivity rc = open(RechargeCenterActivity.class);
        View root = rc.getWindow().getDecorView();
        // The balance shows 100, the grid holds eight packages, and the coin field starts at 5000.
        assertEquals("100", text(root, R.id.shubi_text_view));
        RecyclerView grid = rc.findViewById(R.id.recycler_view);
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("5000", text(root, R.id.sb_text_view));
        TextView coins = rc.findViewById(R.id.sb_text_view);
        // The coin text must fit within its view's width without being cut.
        assertTrue("5000 drawn cut", coins.getWidth() >= Layout.getDesiredWidth(coins.getText(), coins.getPaint()));
        // Choosing the first package sets the coin field to 600.
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("600", text(root, R.id.sb_text_view));
        tap(rc.findViewById(R.id.commit_layout));
        // Submitting adds one order: package 1 for position 0, payType 1, user 1 and unpaid, along
        // with the 支付未完成 toast.
        assertEquals(before + 1, server.orders().size());
        JSONObject order = server.orders().get(before);
        assertEquals(1, order.getIntValue("packageId"));
        assertEquals(1, order.getIntValue("payType"));
        assertEquals(1, order.getIntValue("userId"));
        assertFalse(order.getBooleanValue("paid"));
        assertEquals("支付未完成", toast());

        // 支付宝 makes an unpaid order of pay type 2, and says so too.
        ShadowToast.reset();
        rc.findViewById(R.id.radio_alipay).performClick();
        tap(rc.findViewById(R.id.commit_layout));
        assertEquals("支付未完成", toast());
        assertEquals(before + 2, server.orders().size());
        order = server.orders().get(before + 1);
        // The package picked earlier is kept across the pay-type switch.
        assertEquals(1, order.getIntValue("packageId"));
        assertEquals(2, order.getIntValue("payType"));
        assertFalse(order.getBooleanValue("paid"));
    }

    @Test
    public void rechargeWithoutLoginSaysSo() {
        int before = server.orders().size();
        RechargeCenterActivity rc = open(RechargeCenterActivity.class);
        // Opening without a user toasts 用户未登录 at once. Submitting then asks the user to register
        // or log in, and adds no order.
        assertEquals("用户未登录", toast());
        tap(rc.findViewById(R.id.commit_layout));
        assertEquals("请先注册或登录APP", toast());
        assertEquals(before, server.orders().size());
    }
}
