/*
 * Drives the mine tab from the user held by HQFCore. reload first redraws from whatever user is
 * held; then, when someone is logged in, it fetches the user again and redraws on the reply,
 * reading the held user afresh. reloadUI fills the name and coin texts and starts a separate count
 * request whose reply fills the two counters. Each entry to a personal screen checks for a held
 * user and opens the login screen instead when there is none. reloadUI does nothing until
 * isFinshCreateView is set, because it writes to bound views.
 */
package com.bratevo.app.reader.yidu.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.app.HUDCore;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.sentence.SentenceCount;
import com.bratevo.app.common.model.user.CartonnUser;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.StringUtils;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.BookCollectionActivity;
import com.bratevo.app.reader.yidu.activity.mine.FeedbackActivity;
import com.bratevo.app.reader.yidu.activity.mine.ReadingNotesActivity;
import com.bratevo.app.reader.yidu.activity.mine.SettingActivity;
import com.bratevo.app.reader.yidu.activity.mine.YDSentenceTopListActivity;
import com.bratevo.app.reader.yidu.activity.recharge.RechargeCenterActivity;
import com.bratevo.app.reader.yidu.activity.user.UserLoginActivity;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.fragment.base.HQFTabbarFragment;
import com.bratevo.app.reader.yidu.http.SentenceAction;
import com.bratevo.app.reader.yidu.http.UserAction;

import java.util.HashMap;

/*
 * 我的: the held user (or a login entry), the sentence counts and the entries to the user's screens.
 */
public class YDMineFragment extends HQFTabbarFragment {

    /**
     * These four fields are filled by the view binding; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.mine_name_tv)
    TextView nameTV;
    @BindView(R.id.mine_score_tv)
    TextView scoreTV;
    @BindView(R.id.mine_collection_count_tv)
    TextView collectionCountTV;
    @BindView(R.id.mine_like_count_tv)
    TextView likeCountTV;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_yd_mine;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists; if the views are not built yet, reloadUI still
        // returns early.
        reload();
    }

    /**
     * Redraws, then fetches the held user again and redraws with it.
     */
    @Override
    public void reload() {
        super.reload();
        // Draws from the cached user first, so the screen is not blank while the fetch runs.
        reloadUI();
        // Makes no fetch while logged out, because the first reloadUI has already shown the login
        // entry.
        if (HQFCore.sharedCore().getUserResponse() != null) {
            UserAction.userInfo(new HttpResponseHandler<CartonnUser>() {
                @Override
                public void onResponse(CartonnUser user, String message) {
                    // A null user means the fetch failed: the message is toasted and the first
                    // drawing stays as it was.
                    if (user == null) {
                        HUDCore.Toast(message);
                        return;
                    }
                    // Redraws from HQFCore's held user, not from the user argument of this reply.
                    reloadUI();
                }
            });
        }
    }

    /**
     * Shows the held user and asks for the sentence counts; without a user it shows the login entry.
     */
    public void reloadUI() {
        // Guards against calls that arrive before the views are bound, such as a reload on login
        // or logout before this tab's view exists.
        if (!isFinshCreateView) {
            return;
        }
        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
        // Logged out: shows the login prompt, blank coins and zero counts, and sends no count
        // request.
        if (userResponse == null) {
            nameTV.setText("登录");
            scoreTV.setText("");
            collectionCountTV.setText("0");
            likeCountTV.setText("0");
            return;
        }
        CartonnUser user = userResponse.getUser();
        // Shows the mobile instead whenever StringUtils.isNotEmpty rejects the nickname.
        nameTV.setText(StringUtils.isNotEmpty(user.getNickName()) ? user.getNickName() : user.getMobile());
        // The score is appended as it is, so a score of 120 reads 书币: 120.
        scoreTV.setText("书币: " + user.getScore());
        // The counts come from their own request, so they appear after the name and coins.
        SentenceAction.topCount(new HttpResponseHandler<SentenceCount>() {
            @Override
            public void onResponse(SentenceCount count, String message) {
                // Concatenating with "" turns each count into text; setText with a bare int would
                // treat the number as a resource id.
                collectionCountTV.setText("" + count.getCollectionCount());
                likeCountTV.setText("" + count.getLikesCount());
            }
        });
    }

    /**
     * While logged in, a tap on the user area does nothing.
     */
    @OnClick(R.id.mine_user_layout)
    void mine_user_layout_check(View view) {
        // The user's own screens open the login screen while no user is held.
        if (HQFCore.sharedCore().getUserResponse() == null) {
            pushActivity(UserLoginActivity.class);
        }
    }

    /**
     * Passes type 0 to open the sentence list on favourites; the like entry below passes 1.
     */
    @OnClick(R.id.mine_collection_tv)
    void mine_collection_tv_check(View view) {
        if (HQFCore.sharedCore().getUserResponse() == null) {
            pushActivity(UserLoginActivity.class);
            return;
        }

        // pushActivity turns this map into intent extras, and an int put here arrives as an int
        // extra.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 0);
        pushActivity(YDSentenceTopListActivity.class, params);
    }

    @OnClick(R.id.mine_like_tv)
    void mine_like_tv_check(View view) {
        if (HQFCore.sharedCore().getUserResponse() == null) {
            pushActivity(UserLoginActivity.class);
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        pushActivity(YDSentenceTopListActivity.class, params);
    }

    @OnClick(R.id.mine_notes_tv)
    void mine_notes_tv_check(View view) {
        // This is the same guard as above: with no held user the tap goes to login and stops
        // there.
        if (HQFCore.sharedCore().getUserResponse() == null) {
            pushActivity(UserLoginActivity.class);
            return;
        }

        pushActivity(ReadingNotesActivity.class);
    }

    @OnClick(R.id.mine_book_tv)
    void mine_book_tv_check(View view) {
        if (HQFCore.sharedCore().getUserResponse() == null) {
            pushActivity(UserLoginActivity.class);
            return;
        }

        pushActivity(BookCollectionActivity.class);
    }

    @OnClick(R.id.mine_feedback_tv)
    void mine_feedback_tv_check(View view) {
        if (HQFCore.sharedCore().getUserResponse() == null) {
            pushActivity(UserLoginActivity.class);
            return;
        }

        pushActivity(FeedbackActivity.class);
    }

    /**
     * Recharge, and settings below, open without any login check.
     */
    @OnClick(R.id.mine_recharge_tv)
    void mine_recharge_tv_check(View view) {
        pushActivity(RechargeCenterActivity.class);
    }

    @OnClick(R.id.mine_setting_tv)
    void mine_setting_tv_check(View view) {
        pushActivity(SettingActivity.class);
    }
}
