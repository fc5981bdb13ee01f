/*
 * Reads, writes and removes single string values in private SharedPreferences files, each picked
 * by its file name. It relies on HQFApplication.onCreate having stored the application context
 * beforehand.
 */
package com.bratevo.app.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratevo.app.common.app.HQFApplication;

/**
 * Key/value store: one SharedPreferences file per fileName.
 */
public class HQFFileManager {

    private static volatile HQFFileManager instance = null;
    public static HQFFileManager sharedManager() {
        if (instance == null){
            synchronized (HQFFileManager.class){
                if (instance == null){
                    instance = new HQFFileManager();
                }
            }
        }
        return instance;
    }
    private HQFFileManager(){ }

    /**
     * The file is looked up by name on every call; different file names keep the same key apart.
     */
    private SharedPreferences preferences(String fileName) {
        return HQFApplication.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public boolean saveToPre(String value, String key, String fileName) {
        // commit() writes synchronously on the calling thread and returns whether the write
        // succeeded.
        return preferences(fileName).edit().putString(key, value).commit();
    }

    public String readFromPre(String key, String fileName) {
        // Gives null when the key is absent, so callers must handle null.
        return preferences(fileName).getString(key, null);
    }

    public boolean deleteToPre(String key, String fileName) {
        // Removing a key that is absent still commits, and the result reports only whether the
        // write succeeded.
        return preferences(fileName).edit().remove(key).commit();
    }
}
