/*
 * Checks strings for null or zero length.
 */
package com.bratevo.app.common.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String str) {
        // Only length is tested, so " " counts as not empty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isNullOrEmpty(str);
    }
}
