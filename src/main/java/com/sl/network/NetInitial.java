package com.sl.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Keeps the application context for the network module (preferences, manifest meta-data).
 * The backend's base URL is a setting: system property "psapp.api.url", else the manifest
 * meta-data "API_BASE_URL".
 */
public class NetInitial {

    public static final String URL_PROPERTY = "psapp.api.url";
    public static final String URL_META_DATA = "API_BASE_URL";

    private static volatile Context context;

    /** Stores the application context; calling it again is harmless. */
    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        // The application context, so no activity is held; the given context is used if there is
        // none.
        context = app != null ? app : ctx;
    }

    public static Context getContext() {
        return context;
    }

    /** The base URL of the backend, always ending in "/". */
    public static String getBaseUrl() {
        // The system property wins over the manifest meta-data.
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = metaData(URL_META_DATA);
        }
        if (url == null || url.trim().isEmpty()) {
            // Thrown on every call while neither is set.
            throw new IllegalStateException("backend URL not set (" + URL_PROPERTY + " / " + URL_META_DATA + ")");
        }
        url = url.trim();
        // Retrofit needs a base URL ending in "/": " a/b " → "a/b/".
        return url.endsWith("/") ? url : url + "/";
    }

    private static String metaData(String key) {
        Context ctx = context;
        // Null before init, so only the system property can set the URL then.
        if (ctx == null) return null;
        try {
            ApplicationInfo info = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            return bundle == null ? null : bundle.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
