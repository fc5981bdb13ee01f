package com.maning.mndialoglibrary;

import android.app.ProgressDialog;
import android.content.Context;

/** Stand-in for the maning progress dialog: one ProgressDialog with a message at a time. */
public class MProgressDialog {
    private static ProgressDialog dialog;

    public static void showProgress(Context context, String message) {
        dismissProgress();
        try {
            dialog = new ProgressDialog(context);
            dialog.setMessage(message);
            dialog.show();
        } catch (RuntimeException e) {
            dialog = null;
        }
    }

    public static void dismissProgress() {
        try {
            if (dialog != null) dialog.dismiss();
        } catch (RuntimeException ignored) {
        }
        dialog = null;
    }
}
