/*
 * Reads and writes string, int and boolean values in the app's default SharedPreferences. The
 * Application comes from Utils, so Utils.init must run before any call.
 */
package com.zalsavio.common.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferencesUtils {

    private PreferencesUtils() {
    }

    /**
     * The preferences are looked up on every call rather than held in a field.
     */
    private static SharedPreferences sp() {
        return PreferenceManager.getDefaultSharedPreferences(Utils.getApp());
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background, but later reads in this process see the new
        // value at once.
        sp().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        // The one-argument getters default to null, 0 and false when the key is absent.
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        // A key stored under another type makes SharedPreferences throw ClassCastException instead
        // of returning the default.
        return sp().getInt(key, defValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
