package com.xllyll.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the xllyll image loader: fetches the url on a background thread and sets the bitmap on the
 * main thread, unless the view has been given another url meanwhile. Null, empty or failed urls do nothing.
 */
public class ImageUtils {
    private static final Map<ImageView, String> wanted = new WeakHashMap<>();

    public static void load(Context context, final String url, final ImageView imageView) {
        if (url == null || url.isEmpty() || imageView == null) return;
        wanted.put(imageView, url);
        final Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception ignored) {
            }
            if (bitmap == null) return;
            final Bitmap result = bitmap;
            main.post(() -> {
                if (url.equals(wanted.get(imageView))) imageView.setImageBitmap(result);
            });
        }, "ImageUtils");
        thread.setDaemon(true);
        thread.start();
    }
}
