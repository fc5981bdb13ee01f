/*
 * Plain request model for a login call, holding credentials, device details and channel fields,
 * each with a getter and setter and no validation. The Integer wrapper fields stay null until set.
 * HQFCore.getSpreadUserModel fills platform, params, advertising, bookId, deviceTokens, device,
 * password and isLight, and leaves mobile, token, code and phoneModel null.
 */
package com.bratevo.app.reader.yidu.dto;

import com.bratevo.app.common.model.base.BaseModel;

public class CartonnLogin extends BaseModel {
    private String mobile;
    /**
     * getSpreadUserModel stores the MD5.encode result here, not plain text.
     */
    private String password;
    private String token;
    private String code;
    /**
     * getSpreadUserModel fills this from AppUtils.getDeviceId.
     */
    private String deviceTokens;
    private Integer platform;
    private String advertising;
    /**
     * getSpreadUserModel fills this with the device brand and system model joined by an
     * underscore.
     */
    private String device;
    private String params;
    private Integer bookId;
    private String phoneModel;
    private Integer isLight;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDeviceTokens() {
        return deviceTokens;
    }

    public void setDeviceTokens(String deviceTokens) {
        this.deviceTokens = deviceTokens;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getAdvertising() {
        return advertising;
    }

    public void setAdvertising(String advertising) {
        this.advertising = advertising;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public Integer getIsLight() {
        return isLight;
    }

    public void setIsLight(Integer isLight) {
        this.isLight = isLight;
    }
}
