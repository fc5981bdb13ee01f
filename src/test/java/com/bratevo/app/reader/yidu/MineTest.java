package com.bratevo.app.reader.yidu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.sentence.SentenceTopRequest;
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
import com.bratevo.app.reader.yidu.http.SentenceAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import static com.bratevo.app.reader.yidu.UserTest.intent;
import static com.bratevo.app.reader.yidu.UserTest.next;
import static com.bratevo.app.reader.yidu.UserTest.page;
import static com.bratevo.app.reader.yidu.UserTest.tap;
import static com.bratevo.app.reader.yidu.UserTest.text;
import static com.bratevo.app.reader.yidu.UserTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5 mine tab, J8 settings, J9 account security, J10 feedback and report, J14 recharge. */
public class MineTest extends AppTestBase {

    private static void opens(Activity from, View row, Class<?> cls) {
        tap(row);
        Intent i = next(from);
        assertEquals(cls.getName(), i == null ? null : i.getComponent().getClassName());
    }

    private static View mineTab(MainActivity main) {
        return page(main, YDMineFragment.class);
    }

    private static void favourite(String guid, int status) {
        SentenceTopRequest r = new SentenceTopRequest();
        r.setGuid(guid);
        r.setType(0);
        r.setStatus(status);
        SentenceAction.top(r, new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean ok, String msg) {
            }
        });
        settle();
    }

    @Test
    public void mineTabShowsLoginEntryOrUserAndOpensRowsJ5() {
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        View mine = mineTab(main);
        assertEquals("登录", text(mine, R.id.mine_name_tv));
        for (int row : new int[]{R.id.mine_user_layout, R.id.mine_collection_tv, R.id.mine_like_tv,
                R.id.mine_notes_tv, R.id.mine_book_tv, R.id.mine_feedback_tv}) {
            opens(main, mine.findViewById(row), UserLoginActivity.class);
        }
        opens(main, mine.findViewById(R.id.mine_recharge_tv), RechargeCenterActivity.class);
        opens(main, mine.findViewById(R.id.mine_setting_tv), SettingActivity.class);

        loginTestUser();
        favourite("s-01", 1);
        try {
            assertEquals("测试用户", text(mine, R.id.mine_name_tv));
            assertEquals("书币: 100", text(mine, R.id.mine_score_tv));
            assertEquals("" + server.favourites(1).size(), text(mine, R.id.mine_collection_count_tv));
            assertEquals("" + server.likes(1).size(), text(mine, R.id.mine_like_count_tv));
            assertTrue(server.favourites(1).size() > 0);
        } finally {
            favourite("s-01", 0);
        }
        opens(main, mine.findViewById(R.id.mine_collection_tv), YDSentenceTopListActivity.class);
        assertEquals(0, listType(main, mine, R.id.mine_collection_tv));
        assertEquals(1, listType(main, mine, R.id.mine_like_tv));
        opens(main, mine.findViewById(R.id.mine_notes_tv), ReadingNotesActivity.class);
        opens(main, mine.findViewById(R.id.mine_book_tv), BookCollectionActivity.class);
        opens(main, mine.findViewById(R.id.mine_feedback_tv), FeedbackActivity.class);
    }

    private static int listType(Activity main, View mine, int row) {
        tap(mine.findViewById(row));
        return next(main).getIntExtra("type", -1);
    }

    /** A held user whose token the server does not know: the mine tab shows the server's error. */
    @Test
    public void staleTokenShowsServerError() {
        loginTestUser();
        HQFCore.sharedCore().getUserResponse().setToken("expired");
        launch(MainActivity.class, intent(MainActivity.class));
        assertTrue(ShadowToast.showedToast("请先登录"));
    }

    @Test
    public void settingsRowsAndLogoutJ8() {
        SettingActivity set = launch(SettingActivity.class, intent(SettingActivity.class));
        for (int row : new int[]{R.id.cell_layout_101, R.id.cell_layout_102}) {
            tap(set.findViewById(row));
            assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
            assertNull(next(set));
        }
        opens(set, set.findViewById(R.id.cell_layout_203), BaseWebActivity.class);
        opens(set, set.findViewById(R.id.cell_layout_204), AboutActivity.class);
        tap(set.findViewById(R.id.cell_layout_202));
        BaseWebActivity web = launch(BaseWebActivity.class, next(set));
        WebView wv = web.findViewById(R.id.web_view);
        assertEquals(HttpConfig.privacy_policy_url, shadowOf(wv).getLastLoadedUrl());

        loginTestUser();
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        assertEquals("测试用户", text(mineTab(main), R.id.mine_name_tv));
        opens(set, set.findViewById(R.id.cell_layout_101), AccountSecurityActivity.class);
        opens(set, set.findViewById(R.id.cell_layout_102), FeedbackActivity.class);
        tap(set.findViewById(R.id.logout_layout));
        assertTrue(set.isFinishing());
        assertNull(HQFCore.sharedCore().getUserResponse());
        assertEquals("登录", text(mineTab(main), R.id.mine_name_tv));
    }

    @Test
    public void accountSecurityShowsPhoneAndOpensBindingJ9() {
        loginTestUser();
        AccountSecurityActivity sec = launch(AccountSecurityActivity.class, intent(AccountSecurityActivity.class));
        assertEquals("13800000000", text(sec.getWindow().getDecorView(), R.id.text_view3));
        String[] titles = {"手机号绑定", "修改密码"};
        int[] rows = {R.id.cell_layout_3, R.id.cell_layout_4};
        for (int i = 0; i < 2; i++) {
            tap(sec.findViewById(rows[i]));
            Intent to = next(sec);
            assertEquals(BindingPhoneActivity.class.getName(), to.getComponent().getClassName());
            Activity bind = launch(BindingPhoneActivity.class, to);
            assertTrue(texts(bind.getWindow().getDecorView()).contains(titles[i]));
        }
    }

    @Test
    public void feedbackLandsOnServerAndEmptyContentIsRefusedJ10() {
        loginTestUser();
        int before = server.feedbacks().size();
        FeedbackActivity fb = launch(FeedbackActivity.class, intent(FeedbackActivity.class));
        View root = fb.getWindow().getDecorView();
        Spinner spinner = fb.findViewById(R.id.spinner);
        assertEquals(4, spinner.getAdapter().getCount());
        assertEquals("色情低俗", spinner.getAdapter().getItem(0));
        type(root, R.id.phone_text_view, "13800000000");
        tap(fb.findViewById(R.id.commit_layout));
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        type(root, R.id.content_text_view, "  ");
        tap(fb.findViewById(R.id.commit_layout));
        settle();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(fb.isFinishing());
        type(root, R.id.content_text_view, "很好用");
        tap(fb.findViewById(R.id.commit_layout));
        settle();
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
        FeedbackActivity fb = launch(FeedbackActivity.class, intent(FeedbackActivity.class).putExtra("bookId", 201));
        View root = fb.getWindow().getDecorView();
        assertTrue(texts(root).contains("投诉建议"));
        Spinner spinner = fb.findViewById(R.id.spinner);
        spinner.setSelection(2);
        settle();
        type(root, R.id.content_text_view, "抄袭");
        type(root, R.id.phone_text_view, "13800000000");
        tap(fb.findViewById(R.id.commit_layout));
        settle();
        assertTrue(fb.isFinishing());
        assertEquals(before + 1, server.reports().size());
        JSONObject last = server.reports().get(before);
        assertEquals(201, last.getIntValue("bookId"));
        assertEquals(3, last.getIntValue("reportId"));
        assertEquals("抄袭", last.getString("content"));
    }

    @Test
    public void rechargeCreatesUnpaidOrderJ14() {
        loginTestUser();
        int before = server.orders().size();
        RechargeCenterActivity rc = launch(RechargeCenterActivity.class, intent(RechargeCenterActivity.class));
        View root = rc.getWindow().getDecorView();
        assertEquals("100", text(root, R.id.shubi_text_view));
        RecyclerView grid = rc.findViewById(R.id.recycler_view);
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("5000", text(root, R.id.sb_text_view));
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("600", text(root, R.id.sb_text_view));
        tap(rc.findViewById(R.id.commit_layout));
        settle();
        assertEquals(before + 1, server.orders().size());
        JSONObject order = server.orders().get(before);
        assertEquals(1, order.getIntValue("packageId"));
        assertEquals(1, order.getIntValue("payType"));
        assertEquals(1, order.getIntValue("userId"));
        assertFalse(order.getBooleanValue("paid"));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeWithoutLoginSaysSo() {
        int before = server.orders().size();
        RechargeCenterActivity rc = launch(RechargeCenterActivity.class, intent(RechargeCenterActivity.class));
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
        tap(rc.findViewById(R.id.commit_layout));
        settle();
        assertEquals("请先注册或登录APP", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.orders().size());
    }
}
