/*
 * Gathers device and app facts and shows a bottom photo-choice dialog. getDeviceId builds an
 * identifier from a fixed prefix plus the first source that yields a value: IMEI, then SIM serial,
 * then a MAC address. getMAC takes that address from Wi-Fi info or from the eth0 sysfs file via
 * loadFileAsString. Any exception in that chain switches to the Android ID. Version name and code
 * come from the package info lookup.
 */
package com.bratevo.app.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratevo.app.common.R;
import com.xllyll.library.utils.ViewUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class AppUtils {

    /**
     * 获取系统型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取设备品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取versionName
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * 获取VersioinCode
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * 获取应用程序信息
     */
    private static PackageInfo getPackageInfo(Context context) {
        // Any failure in the lookup is printed and yields null instead of propagating.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * 拍照/选择照片
     *
     * @param activity
     */
    public static void showChooseImage(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_image, null);
        dialog.setContentView(mView);
        // The cast relies on setContentView having run first. The view was inflated without a
        // parent, and the dialog's content container supplies layout params that support margins.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mView
                .getLayoutParams();
        // Width is the screen width less 16dp, with an 8dp bottom margin. For example, a 1080 px
        // screen where 16dp converts to 48 px gives a 1032 px wide dialog.
        marginLayoutParams.width = activity.getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(activity, 16);
        marginLayoutParams.bottomMargin = ViewUtils.dp2px(activity, 8);
        mView.setLayoutParams(marginLayoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    /**
     * Treats null and zero-length strings alike as empty.
     */
    private static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 获取设备唯一标识
     */
    public static String getDeviceId(Context context) {
        // The prefix always comes first, then a source tag and its value. For example, IMEI 12345
        // gives YDIMEI12345, and MAC AA:BB:CC:DD:EE:FF gives YDMACAABBCCDDEEFF.
        StringBuilder sb = new StringBuilder();
        sb.append("YD");
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            //权限：<uses-permission android:name="android.permission.READ_PHONE_STATE" />
            String imei = tm.getDeviceId();

            if (!isEmpty(imei)) {
                sb.append("IMEI");
                sb.append(imei);
                Log.e("getDeviceId : ", sb.toString());
                return sb.toString();
            }
            String sn = tm.getSimSerialNumber();
            if (!isEmpty(sn)) {
                sb.append("SN");
                sb.append(sn);
                Log.e("getDeviceId : ", sb.toString());
                return sb.toString();
            }
            // An exception from getMAC, as when there is no active network, is caught below and
            // leads to the Android ID.
            String mac = getMAC(context);
            if (!isEmpty(mac)) {
                sb.append("MAC");
                sb.append(mac.replace(":",""));
                Log.e("getDeviceId : ", sb.toString());
                return sb.toString();
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Phone state refused or no network: the system's Android ID still tells devices apart.
        sb.append("ID");
        sb.append(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        Log.e("getDeviceId : ", sb.toString());
        return sb.toString();
    }

    /**
     * Chooses the MAC source by the active connection type: Wi-Fi reads the address from
     * WifiManager, and anything else reads the eth0 interface file.
     */
    private static String getMAC(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
        boolean isWIFI = (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI);

        if (isWIFI) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String mac = wifiInfo.getMacAddress();
            return mac;
        } else {
            return getPhoneMacAddress();
        }
    }

    private static String getPhoneMacAddress() {
        try {
            String interfaceName = "eth0";
            String rawInfo = loadFileAsString("/sys/class/net/" + interfaceName + "/address");
            // Upper-cases the text and keeps the first 17 characters, the length of six
            // colon-separated hex pairs, which drops the file's trailing newline.
            String mac = rawInfo.toUpperCase().substring(0, 17);
            return mac;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the whole file in 1024-char chunks, appending only the n characters each read
     * returned, so a short final chunk adds no stale data.
     */
    public static String loadFileAsString(String fileName) throws IOException {
        int len = 1000;
        StringBuffer bf = new StringBuffer(len);
        BufferedReader reader = new BufferedReader(new FileReader(fileName));
        int ch_len = 1024;
        char[] ch = new char[ch_len];
        int n;
        while ((n = reader.read(ch)) != -1) {
            bf.append(String.valueOf(ch, 0, n));
        }
        reader.close();
        return bf.toString();
    }
}
