/*
 * Robolectric tests for the login screens (the code and password fragments in UserLoginActivity,
 * and the one-screen YDUserLoginActivity) and for UserRegisterActivity. sendCode never guesses a
 * code: it asks the stub server which code it issued to the phone and types that, as a user
 * reading the SMS would. A login counts as done when the activity is finishing and
 * HQFCore.sharedCore().getUserResponse() holds the user. A refusal counts when a toast shows, the
 * activity stays open and no user is set. The mine tab is taken before logging in and checked
 * afterwards, to show the login event refreshed it.
 */
package com.bratevo.app.reader.yidu;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bratevo.app.reader.yidu.activity.main.MainActivity;
import com.bratevo.app.reader.yidu.activity.user.UserLoginActivity;
import com.bratevo.app.reader.yidu.activity.user.UserRegisterActivity;
import com.bratevo.app.reader.yidu.activity.user.YDUserLoginActivity;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.fragment.mine.YDMineFragment;
import com.bratevo.app.reader.yidu.fragment.user.UserLoginCodeFragment;
import com.bratevo.app.reader.yidu.fragment.user.UserLoginPassFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login (code page, password page, one-screen code login), register, and their input rules. */
public class UserTest extends AppTestBase {

    /** Sends a code and types it, as a user reading the SMS would. */
    private static void sendCode(View root, String phone) {
        type(root, R.id.user_name_tv, phone);
        tap(root.findViewById(R.id.send_code_bt));
        // If no code request reached the server this fails at once, instead of typing null into
        // the code field.
        assertNotNull(server.smsCode(phone));
        type(root, R.id.user_code_tv, server.smsCode(phone));
    }

    @Test
    public void codeLoginFromMineTabRefreshesItAndClosesJ6() {
        MainActivity main = main(1);
        View mine = fragment(main, YDMineFragment.class).getView();
        tap(mine.findViewById(R.id.mine_user_layout));
        UserLoginActivity login = launch(UserLoginActivity.class, next(main, UserLoginActivity.class));
        View code = fragment(login, UserLoginCodeFragment.class).getView();

        tap(code.findViewById(R.id.register_layout));
        next(login, UserRegisterActivity.class);

        sendCode(code, "13900002060");
        TextView send = code.findViewById(R.id.send_code_bt);
        // Once a code is sent, the button is disabled and shows a countdown ending in 秒.
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒"));
        tap(code.findViewById(R.id.commit_button));
        assertTrue(login.isFinishing());
        assertEquals("13900002060", HQFCore.sharedCore().getUserResponse().getUser().getMobile());
        // The mine tab shows 用户 plus the phone's last four digits: 13900002060 gives 用户2060.
        assertEquals("用户2060", text(mine, R.id.mine_name_tv));
    }

    @Test
    public void passwordLoginShowsServerErrorThenLogsInJ6() {
        UserLoginActivity login = open(UserLoginActivity.class);
        View pass = fragment(login, UserLoginPassFragment.class).getView();
        type(pass, R.id.user_name_tv, "13800000000");
        type(pass, R.id.user_pass_tv, "654321");
        tap(pass.findViewById(R.id.commit_button));
        // The wrong password 654321 brings the server's message as a toast; the activity stays
        // open and no user is stored.
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());
        assertNull(HQFCore.sharedCore().getUserResponse());

        type(pass, R.id.user_pass_tv, "123456");
        tap(pass.findViewById(R.id.commit_button));
        assertTrue(login.isFinishing());
        assertEquals("测试用户", HQFCore.sharedCore().getUserResponse().getUser().getNickName());
    }

    @Test
    public void oneScreenCodeLoginRefusesWrongCodeJ6() {
        View mine = fragment(main(1), YDMineFragment.class).getView();
        YDUserLoginActivity login = open(YDUserLoginActivity.class);
        View root = login.getWindow().getDecorView();
        sendCode(root, "13900002070");
        String right = text(root, R.id.user_code_tv);
        // The right code is read back from the field sendCode filled, and an "x" prefix turns it
        // into a wrong code of the same form.
        type(root, R.id.user_code_tv, "x" + right);
        tap(root.findViewById(R.id.commit_button));
        assertEquals("验证码错误", toast());
        assertFalse(login.isFinishing());

        type(root, R.id.user_code_tv, right);
        tap(root.findViewById(R.id.commit_button));
        assertTrue(login.isFinishing());
        assertEquals("13900002070", HQFCore.sharedCore().getUserResponse().getUser().getMobile());
        // Its own login event refreshes the mine tab.
        assertEquals("用户2070", text(mine, R.id.mine_name_tv));
    }

    @Test
    public void registerThenPasswordLoginWorksJ7() {
        UserRegisterActivity reg = open(UserRegisterActivity.class);
        View root = reg.getWindow().getDecorView();
        sendCode(root, "13900002080");
        // After the register page sends a code, its send button is disabled as on the login page.
        assertFalse(root.findViewById(R.id.send_code_bt).isEnabled());
        type(root, R.id.user_pass_tv, "abc123");
        tap(root.findViewById(R.id.commit_button));
        assertTrue(reg.isFinishing());
        // A finished registration must leave a user for the phone on the server, which the
        // password login below then uses.
        assertNotNull(server.user("13900002080"));

        login("13900002080", "abc123");
        assertEquals("13900002080", HQFCore.sharedCore().getUserResponse().getUser().getMobile());
    }

    /** Each refusal toasts at once and no server message follows. */
    @Test
    public void emptyPhoneOrCodeIsRefusedBeforeAnyRequest() {
        UserLoginActivity login = open(UserLoginActivity.class);
        View code = fragment(login, UserLoginCodeFragment.class).getView();
        // Eight refusals follow, one for each refused call on the code page, the password page,
        // the one-screen page and the register page.
        refused(code.findViewById(R.id.send_code_bt), "请输入手机号");
        refused(code.findViewById(R.id.commit_button), "请输入手机号");
        type(code, R.id.user_name_tv, "13900002090");
        refused(code.findViewById(R.id.commit_button), "请输入验证码");
        View pass = fragment(login, UserLoginPassFragment.class).getView();
        refused(pass.findViewById(R.id.commit_button), "请输入手机号");

        View one = open(YDUserLoginActivity.class).getWindow().getDecorView();
        refused(one.findViewById(R.id.send_code_bt), "请输入手机号");
        type(one, R.id.user_name_tv, "13900002090");
        refused(one.findViewById(R.id.commit_button), "请输入验证码");

        View reg = open(UserRegisterActivity.class).getWindow().getDecorView();
        refused(reg.findViewById(R.id.send_code_bt), "请输入手机号");
        type(reg, R.id.user_name_tv, "13900002090");
        refused(reg.findViewById(R.id.commit_button), "请输入验证码");

        settle();
        // The count equals the eight refusals, so after settle no server reply added a further
        // toast.
        assertEquals(8, ShadowToast.shownToastCount());
        // No code was sent, no user was registered and no one is logged in, so every refusal
        // stopped before a request.
        assertNull(server.smsCode("13900002090"));
        assertNull(server.user("13900002090"));
        assertNull(HQFCore.sharedCore().getUserResponse());
    }

    /** The refusal must be shown at once: a reply could only arrive once the looper runs. */
    private static void refused(View button, String message) {
        // performClick returns true only when a click listener ran; the toast count must grow by
        // one before the looper runs, so the toast came from the click handler itself.
        int shown = ShadowToast.shownToastCount();
        assertTrue(button.performClick());
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(message, toast());
        // Idling the main looper afterwards runs anything the click posted, so the next refusal
        // starts from a clean queue.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
