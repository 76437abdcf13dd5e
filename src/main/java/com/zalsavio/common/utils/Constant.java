/*
 * Shared constants and process-wide flags: preference keys for the logged-in user, channel names,
 * storage folders, and mutable member and review state.
 */
package com.zalsavio.common.utils;

import android.os.Environment;

public final class Constant {

    /**
     * Preference keys for login data; getInviteUrlBitmap reads LOGIN_inviteUrl, so renaming a key
     * loses values already stored under the old name.
     */
    public static final String LOGIN_token = "token";
    public static final String LOGIN_loginIn = "loginIn";
    public static final String LOGIN_mobile = "mobile";
    public static final String LOGIN_name = "name";
    public static final String LOGIN_password = "password";
    public static final String LOGIN_avatar = "avatar";
    public static final String LOGIN_contact = "contact";
    public static final String LOGIN_inviteUrl = "inviteUrl";
    public static final String LOGIN_staticServerUrl = "staticServerUrl";
    public static final String LOGIN_level = "level";
    public static final String LOGIN_hasMarketingPlatform = "hasMarketingPlatform";
    public static final String LOGIN_realNameStatus = "realNameStatus";

    // APK channel names, compared with the channel the package was built for.
    public static final String XM = "xiaomi";
    public static final String OPPO = "oppo";
    public static final String BAIDU = "baidu";
    public static final String HUAWEI = "huawei";
    public static final String MEIZU = "meizu";
    public static final String VIVO = "vivo";
    public static final String QIHU = "qihu360";
    public static final String YYB = "yingyongbao";

    /**
     * Computed once when the class loads, from the external storage directory; nothing here
     * creates the folders, but ChoosePhotoManager and FileUtils.saveBitmap create picturePath.
     */
    private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/kukr";
    public static final String picturePath = ROOT + "/picture";
    public static final String pdfPath = ROOT + "/pdf";

    // True while this channel's store is reviewing the installed version.
    public static boolean status_xm = false;
    public static boolean status_yyb = true;
    // 0 common member, 1 and 2 paid levels.
    public static int memberType = 0;
    /**
     * These statics are public and mutable, shared by the whole process, and go back to these
     * values when it restarts.
     */
    public static int wxMemberLevel = 0;

    private Constant() {
    }
}
