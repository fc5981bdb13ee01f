/*
 * Holds process-wide session state for the reader: the current user, whether that user counts as a
 * promotion-channel user, and the launch-screen data. The user is read lazily from HQFDataCore's
 * stored copy. Each load or set recomputes userType from getContentType, so userType is current
 * only after getUserResponse or setUserResponse has run. launchCurrent serves a stored LaunchInfo
 * first and refreshes it from the network. getSpreadUserModel builds a fixed login request only
 * when isSpread is set.
 */
package com.bratevo.app.reader.yidu.core;

import com.bratevo.app.common.app.HQFApplication;
import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.AppUtils;
import com.bratevo.app.common.utils.MD5;
import com.bratevo.app.common.utils.StringUtils;
import com.bratevo.app.reader.yidu.dto.CartonnLogin;
import com.bratevo.app.reader.yidu.dto.LaunchInfo;
import com.bratevo.app.reader.yidu.http.OpenAction;

public class HQFCore {
    /**
     * Double-checked lazy singleton. The field is volatile so that other threads see a fully built
     * instance once the outer null check passes.
     */
    private static volatile HQFCore instance = null;
    public static HQFCore sharedCore() {
        if (instance == null) {
            synchronized (HttpConfig.class) {
                if (instance == null) {
                    instance = new HQFCore();
                }
            }
        }
        return instance;
    }

    public static String LaunchImagePath = "http://image.reader.example/launch/";
    public static Integer pageBegin = 1;

    private UserResponse userResponse;
    public UserResponse getUserResponse() {
        // Storage is read only while the field is null, so after userLogout the next call reads
        // storage again. getContentType then reads the field that was just assigned.
        if (userResponse == null) {
            userResponse = HQFDataCore.sharedCore().getUserResponse();
            userType = 0;
            if (HQFCore.sharedCore().getContentType() == 1) {
                userType = 1;
            }
        }
        return userResponse;
    }
    public void setUserResponse(UserResponse userResponse) {
        this.userResponse = userResponse;
        userType = 0;
        if (HQFCore.sharedCore().getContentType() == 1) {
            userType = 1;
        }
    }
    /**
     * Clears both the in-memory user and the copy HQFDataCore stores. userType keeps its old value
     * until the next load or set.
     */
    public void userLogout() {
        userResponse = null;
        HQFDataCore.sharedCore().deleteUserResponse();
    }

    /**
     * 正常用户：0 推广渠道用户：1
     */
    private int userType = 0;
    public int getUserType() {
        return userType;
    }
    /**
     * If a LaunchInfo is stored, the handler gets it at once with a fixed message, and the network
     * result is only saved for the next call. With nothing stored, the handler waits for the
     * network and gets its entity, or null on failure. In both cases a non-null network result
     * overwrites the stored copy.
     */
    public void launchCurrent(HttpResponseHandler<LaunchInfo> responseHandler) {
        // Called only for its side effect, which loads the user and userType before the request.
        getUserResponse();
        final LaunchInfo launchInfo = HQFDataCore.sharedCore().getLaunch();
        OpenAction.launchCurrent(new HttpResponseHandler<LaunchInfo>() {
            @Override
            public void onResponse(LaunchInfo entity, String msg) {
                if (entity != null) {
                    HQFDataCore.sharedCore().saveLaunch(entity);
                    if (launchInfo == null) {
                        responseHandler.onResponse(entity, msg);
                    }
                } else {
                    if (launchInfo == null) {
                        responseHandler.onResponse(null, msg);
                    }
                }
            }
        });
        if (launchInfo != null) {
            responseHandler.onResponse(launchInfo, "本地");
        }
    }

    private boolean isSpread = false;
    /**
     * Returns 1 when isSpread is set or the in-memory user has a non-empty ad name, otherwise 0.
     * It reads the field directly, so a user not yet loaded counts as 0.
     */
    public int getContentType() {
        if (isSpread) {
            return 1;
        }
        UserResponse userResponse = this.userResponse;
        if (userResponse != null && StringUtils.isNotEmpty(userResponse.getUser().getAdName())) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns null unless isSpread is set. Otherwise each call builds a new request whose device
     * fields come from the current device.
     */
    public CartonnLogin getSpreadUserModel() {
        if (!isSpread) {
            return null;
        }
        CartonnLogin loginDto = new CartonnLogin();
        loginDto.setPlatform(2);
        loginDto.setParams("qmyd-mdhx-tt-mghy16-20201215-qm-mdhx1215-01");
        loginDto.setAdvertising("2");
        loginDto.setBookId(10231);
        loginDto.setDeviceTokens(AppUtils.getDeviceId(HQFApplication.getContext()));
        loginDto.setDevice(AppUtils.getDeviceBrand() + "_" + AppUtils.getSystemModel());
        loginDto.setPassword(MD5.encode("123456"));
        loginDto.setIsLight(1);
        return loginDto;
    }
}
