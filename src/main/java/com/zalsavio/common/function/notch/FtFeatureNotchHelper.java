/*
 * Detects a notch by loading a platform feature class by name through reflection and asking
 * whether it supports a fixed feature code. The loaded class and method are cached in fields so
 * later calls skip the lookups, but the answer is queried afresh on every call. setNotchFlags
 * applies nothing.
 */
package com.zalsavio.common.function.notch;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Window;

import com.zalsavio.common.utils.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FtFeatureNotchHelper implements NotchAdapter {

    private Class featureClass;
    private Method isFeatureSupportedMethod;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean hasNotch(Window window) {
        if (window == null) {
            return false;
        }
        // If class loading fails, featureClass stays null and the next call starts the lookup
        // again from scratch.
        if (featureClass == null) {
            ClassLoader cl = window.getContext().getClassLoader();
            try {
                featureClass = cl.loadClass("android.util.FtFeature");
                isFeatureSupportedMethod = featureClass.getMethod("isFeatureSupport", int.class);
                // Any reflective failure on this first attempt is logged and falls through to
                // false.
                return (boolean) isFeatureSupportedMethod.invoke(featureClass, 0x00000020);
            } catch (ClassNotFoundException e) {
                logException(e);
            } catch (NoSuchMethodException e) {
                logException(e);
            } catch (IllegalAccessException e) {
                logException(e);
            } catch (InvocationTargetException e) {
                logException(e);
            }
        } else {
            // Re-resolves the method only when an earlier lookup left it null, then queries it. Any
            // failure here is logged and reports false.
            if (isFeatureSupportedMethod == null) {
                try {
                    isFeatureSupportedMethod = featureClass.getMethod("isFeatureSupport", int.class);
                } catch (NoSuchMethodException e) {
                    logException(e);
                    return false;
                }
            }
            try {
                return (boolean) isFeatureSupportedMethod.invoke(featureClass, 0x00000020);
            } catch (IllegalAccessException e) {
                logException(e);
            } catch (InvocationTargetException e) {
                logException(e);
            }
            return false;
        }
        return false;
    }

    private void logException(Exception e) {
        LogUtil.e(e.getMessage());
    }

    @Override
    public void setNotchFlags(Window window, Context context) {

    }
}
