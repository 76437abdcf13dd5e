// Stand-in for ImageSelector's StringUtils (not served), under its decompiled name: a() is isNotEmptyString, b() isEmptyString.
package com.donkingliang.imageselector.c;

public final class e {

    private e() {
    }

    public static boolean a(String str) {
        return !b(str);
    }

    public static boolean b(String str) {
        return str == null || str.length() == 0;
    }
}
