/*
 * True for null or a zero-length string; whitespace such as " " counts as non-empty.
 */
package com.zalsavio.common.utils;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
