/*
 * Gives the device's ANDROID_ID as an identifier; on Android 8 and up it differs per app signing
 * key and user, and it changes on a factory reset.
 */
package com.zalsavio.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    // The device's ANDROID_ID; "" when the system has none.
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
