/*
 * A lazily created singleton that tells device families apart by the build manufacturer string or
 * by whether certain system properties are set. Properties are read through SystemPropertyReader.
 */
package com.zalsavio.common.function.notch;

import android.os.Build;
import android.text.TextUtils;

public class RomChecker {

    public static RomChecker getInstance() {
        if (instance == null) {
            synchronized (RomChecker.class) {
                instance = new RomChecker();
            }
        }
        return instance;
    }

    private static RomChecker instance;

    /**
     * 是否是华为手机
     *
     * @return boolean
     */
    public final boolean isHuaweiDevice() {
        String manufacturer = Build.MANUFACTURER;
        // Matching is case-sensitive, so the manufacturer must contain the upper-case text.
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        return manufacturer.contains("HUAWEI");
    }

    /**
     * 是否是小米手机
     *
     * @return boolean
     */
    public final boolean isMiuiDevice() {
        String propName = "ro.miui.ui.version.name";
        // The reader returns an empty string for a missing or unreadable property, so any
        // non-empty value counts as present; the checks below work the same way.
        String miuiVersionName = getSystemProperty(propName);
        return !TextUtils.isEmpty(miuiVersionName);
    }

    /**
     * 是否有此属性
     *
     * @return boolean
     */
    public final boolean hasProductBrand() {
        String propName = "ro.product.brand";
        String product = getSystemProperty(propName);
        return !TextUtils.isEmpty(product);
    }

    /**
     * 是否是步步高手机
     *
     * @return boolean
     */
    public final boolean isVivoDevice() {
        String propName = "ro.vivo.os.name";
        String product = getSystemProperty(propName);
        return !TextUtils.isEmpty(product);
    }

    /**
     * 根据属性名称获取属性
     *
     * @return String
     */
    private String getSystemProperty(String propName) {
        return SystemPropertyReader.getInstance().getProperty(propName);
    }
}
