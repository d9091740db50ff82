// Stand-in for SpUtils of the yingyongduoduo ad SDK. This is a stand-in, not the SDK: get/put of
// plain values, stored for real in the application's SharedPreferences.
package com.yingyongduoduo.ad.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    private static final String FILE_NAME = "yingyongduoduo_sp";

    /** The stored value of key, of the type of defaultObject; defaultObject when none is stored. */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = prefs();
        if (!sp.contains(key)) return defaultObject;
        try {
            if (defaultObject instanceof Integer) return sp.getInt(key, (Integer) defaultObject);
            if (defaultObject instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultObject);
            if (defaultObject instanceof Long) return sp.getLong(key, (Long) defaultObject);
            if (defaultObject instanceof Float) return sp.getFloat(key, (Float) defaultObject);
            if (defaultObject instanceof String) return sp.getString(key, (String) defaultObject);
        } catch (ClassCastException e) {
            return defaultObject;
        }
        return defaultObject;
    }

    /** Stores an Integer, Boolean, Long, Float or String (anything else as its string). */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, String.valueOf(value));
        editor.apply();
    }

    private static SharedPreferences prefs() {
        return currentApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The running Application, as the platform's ActivityThread knows it (no init call needed). */
    private static Application currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Application) app;
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalStateException("No running Application");
    }
}
