/*
 * Holds the server environment switch and derives the gateway address and module names from it.
 * appType is the state that serverAddress and serverModular both read, so it must be set before
 * either is called. AgreementDialog reads the agreement and privacy page addresses when it builds
 * its links.
 */
package com.bratevo.app.common.config;

import com.bratevo.app.common.utils.StringUtils;

public class HttpConfig  {

    private static volatile HttpConfig instance = null;
    public static HttpConfig sharedConfig() {
        if (instance == null){
            synchronized (HttpConfig.class){
                if (instance == null){
                    instance = new HttpConfig();
                }
            }
        }
        return instance;
    }


    public final static String DEF_NONE_URI = "http://203.0.113.10/gateway";//正式服务器
    public final static String DEF_TEST_URI = "http://203.0.113.10/gateway-test";//测试服务器
    public final static String DEF_DEV_URI = "http://203.0.113.10/gateway-dev";//开发服务器
    public static String agreement_url = "http://image.example/html/agreement.html ";//用户协议
    public static String privacy_policy_url = "http://image.example/html/privacy.html";//隐私政策

    public final static int APP_TYPE_NONE = 0;
    public final static int APP_TYPE_TEST = 1;
    public final static int APP_TYPE_DEV = 2;
    public int appType = APP_TYPE_NONE;//0是正式服务器，1是测试服务器，2是开发服务器
    /**
     * uri starts empty, so each empty check always passes and the result depends only on appType.
     * Any value other than 1 or 2 falls through to the production address.
     */
    public String serverAddress() {
        String uri = "";
        if (appType == APP_TYPE_DEV) {
            if (StringUtils.isNullOrEmpty(uri)) {
                uri = DEF_DEV_URI;
            }
        } else if (appType == APP_TYPE_TEST) {
            if (StringUtils.isNullOrEmpty(uri)) {
                uri = DEF_TEST_URI;
            }
        } else {
            if (StringUtils.isNullOrEmpty(uri)) {
                uri = DEF_NONE_URI;
            }
        }
        return uri;
    }
    /**
     * Picks a module name by type and appends the environment suffix. For example, type 1 with
     * appType 2 gives "framework-dev", type 0 gives only the suffix, and an unknown type gives an
     * empty string.
     */
    public String serverModular(int type) {
        String appName = "";
        String appKey = "";
        if (appType == APP_TYPE_DEV) {
            appKey = "-dev";
        } else if (appType == APP_TYPE_TEST) {
            appKey = "-test";
        }
        if (type == 0) {
            appName += appKey;
        } else if (type == 1) {
            appName = "framework" + appKey;
        } else if (type == 2) {
            appName = "notice" + appKey;
        } else if (type == 3) {
            appName = "chargingwizard" + appKey;
        }
        return appName;
    }

    public final static int PAGE_BEGIN = 1;
    public final static int PAGE_SIZE = 20;


}
