/*
 * Shared base for the login screens. It keeps the UserLoginActivity passed at construction so
 * subclasses can push and pop activities on it, and it provides finishUserLogin to broadcast a
 * completed login.
 */
package com.bratevo.app.reader.yidu.fragment.user;

import com.bratevo.app.common.app.EventBusCore;
import com.bratevo.app.common.fragment.BaseFragment;
import com.bratevo.app.common.model.message.MessageEvent;
import com.bratevo.app.common.model.message.MessageEventType;
import com.bratevo.app.reader.yidu.activity.user.UserLoginActivity;

public class UserLoginFragment extends BaseFragment {
    private UserLoginActivity userLoginActivity;

    public UserLoginFragment(UserLoginActivity loginActivity) {
        userLoginActivity = loginActivity;
    }

    public UserLoginActivity getUserLoginActivity() {
        return userLoginActivity;
    }

    @Override
    protected int setLayoutId() {
        // Returns 0 because the base has no layout of its own. Both login screens override this
        // with their layout resource.
        return 0;
    }

    /**
     * Both login screens call this after a successful login. It posts a UserLogin MessageEvent on the
     * shared bus.
     */
    public void finishUserLogin() {
        MessageEvent event = new MessageEvent();
        event.setType(MessageEventType.UserLogin);
        EventBusCore.sharedCore().post(event);
    }
}
