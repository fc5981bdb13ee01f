/*
 * Shows short toasts and one shared progress dialog through a single lazily created instance. The
 * static helpers use the application context, and each Loading call should be matched by Dismiss
 * to hide the dialog again.
 */
package com.bratevo.app.common.app;

import android.content.Context;
import android.widget.Toast;

import com.maning.mndialoglibrary.MProgressDialog;

public class HUDCore  {

    /**
     * Volatile, so that other threads see a fully built instance once the double-checked lock in
     * sharedCore has created it.
     */
    private static volatile HUDCore instance = null;
    public static HUDCore sharedCore() {
        if (instance == null){
            synchronized (HUDCore.class){
                if (instance == null){
                    instance = new HUDCore();
                }
            }
        }
        return instance;
    }
    private HUDCore(){ }

    public static void Toast(String msg){
        Toast.makeText(HQFApplication.getContext(),msg,Toast.LENGTH_SHORT).show();
    }
    public static void Loading(){
        HUDCore.sharedCore().showActivity(HQFApplication.getContext());
    }
    public static void Dismiss() {
        HUDCore.sharedCore().dismissActivity();
    }

    public void showActivity(Context context){
        showActivity(context, "加载中...");
    }
    public void showActivity(Context context, String message){
        MProgressDialog.showProgress(context, message != null ? message : "加载中...");
    }
    public void dismissActivity() {
        MProgressDialog.dismissProgress();
    }

}
