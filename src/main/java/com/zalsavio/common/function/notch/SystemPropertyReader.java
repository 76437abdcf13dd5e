/*
 * Reads Android system properties by calling SystemProperties.get(String) through reflection. The
 * singleton's constructor resolves the class and method once into a static field. getProperty then
 * invokes that method and turns every failure into an empty string.
 */
package com.zalsavio.common.function.notch;

import com.zalsavio.common.utils.LogUtil;

import java.lang.reflect.Method;

public class SystemPropertyReader {

    private static Method getPropertyMethod;
    private static SystemPropertyReader instance;

    public static SystemPropertyReader getInstance() {
        if (instance == null) {
            synchronized (SystemPropertyReader.class) {
                instance = new SystemPropertyReader();
            }
        }
        return instance;
    }

    private SystemPropertyReader() {
        // If neither lookup finds the class, the method stays null and every getProperty call
        // returns an empty string.
        Class<?> clazz = loadClassByName("android.os.SystemProperties");
        getPropertyMethod = findGetMethod(clazz);
    }

    /**
     * Tries Class.forName first, then the system class loader; each miss is logged, and null is
     * returned when both fail.
     */
    private Class loadClassByName(String cName) {
        try {
            return Class.forName(cName);
        } catch (ClassNotFoundException e) {
            LogUtil.e(e.getMessage());
        }

        try {
            ClassLoader classLoader = ClassLoader.getSystemClassLoader();
            return classLoader.loadClass(cName);
        } catch (ClassNotFoundException e) {
            LogUtil.e(e.getMessage());
        }

        return null;
    }

    private Method findGetMethod(Class<?> clazz) {
        Method m = null;
        if (clazz == null) {
            return null;
        }
        try {
            m = clazz.getMethod("get", String.class);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return m;
    }

    public final String getProperty(String property) {
        if (property == null) {
            return "";
        }
        String res = null;
        try {
            if (getPropertyMethod != null) {
                // SystemProperties.get is static, so the receiver is null.
                res = (String) getPropertyMethod.invoke(null, property);
            }
        } catch (Exception ignored) {
        }
        // Null, a failure or a missing method all become an empty string; real values are trimmed,
        // so " 1 " reads as "1".
        return (res != null) ? res.trim() : "";
    }
}
