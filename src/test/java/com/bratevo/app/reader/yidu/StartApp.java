/*
 * Launches one activity chosen by system properties and prints what its screen shows; it asserts
 * nothing. The intent is built from the class name and the extras string, the activity is started
 * with launch, and every text under its decor view is printed. If the latest dialog is still
 * showing, that dialog's texts are printed too.
 */
package com.bratevo.app.reader.yidu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way the host does and prints what its screen shows, one line per text view:
 * mvn -B -ntp test -Dtest=StartApp [-Dactivity=<class>] [-Dextras=key=value,key=#12]
 * (a value written #12 is an int extra, any other value a String extra).
 */
public class StartApp extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String name = System.getProperty("activity", "com.bratevo.app.reader.yidu.activity.main.MainActivity");
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        String extras = System.getProperty("extras", "");
        // An empty extras string splits into one empty pair, which has no "=" and is skipped like
        // any other malformed pair; a value such as "#abc" makes Integer.parseInt throw.
        for (String pair : extras.split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length < 2) {
                continue;
            }
            if (kv[1].startsWith("#")) {
                intent.putExtra(kv[0], Integer.parseInt(kv[1].substring(1)));
            } else {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        Activity activity = launch(cls, intent);
        System.out.println("== " + cls.getSimpleName() + " (stub server on 127.0.0.1:" + server.port() + ")");
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            for (String text : texts(dialog.getWindow().getDecorView())) {
                System.out.println(text);
            }
        }
    }
}
