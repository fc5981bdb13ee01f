/*
 * Holds a login result: the token, and the user nested as a CartonnUser.
 */
package com.bratevo.app.common.model.user;

import com.bratevo.app.common.model.base.BaseModel;

/**
 * 登录结果: token 和用户
 */
public class UserResponse extends BaseModel {
    private String token;
    /**
     * Filled from the nested user object; null when the reply has none.
     */
    private CartonnUser user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CartonnUser getUser() {
        return user;
    }

    public void setUser(CartonnUser user) {
        this.user = user;
    }
}
