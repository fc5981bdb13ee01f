/*
 * Integer codes 0 to 5 that name message event kinds such as login, logout and user info upload.
 * The nested annotation has no members and is discarded at compile time.
 */
package com.bratevo.app.common.model.message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MessageEventType  {

    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageEventTypeEnum {
    }

    public final static int Default = 0;
    public final static int UserLogin = 1;
    public final static int UserLogout = 2;
    public final static int UserInfoUpload = 3;
    public final static int UserInfoUploadUI = 4;

    public final static int SentenceTop = 5;

}
