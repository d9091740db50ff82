/*
 * Static helpers for the whole process: a channel string stored by setChannel and read by
 * getChannel, the app's display label from the package manager, and installed-package checks.
 * checkApkExist asks the package manager for a package's info and reads NameNotFoundException as
 * not installed; the two named checks pass it fixed package names. Helpers that take a context
 * return an empty string or false for a null context instead of throwing.
 */
package com.sl.network.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * App name, distribution channel and installed-app checks.
 */
public class PublicUtil {

    /**
     * volatile, so a value set on one thread is seen on others; it stays null until setChannel
     * runs.
     */
    private static volatile String channel;

    /** The channel is sent to the backend with every request (header "channel"). */
    public static void setChannel(String value) {
        channel = value;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getAppName(Context context) {
        if (context == null) return "";
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    public static boolean checkApkExist(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        return checkApkExist(context, "com.tencent.mm");
    }

    public static boolean isAliPayInstalled(Context context) {
        return checkApkExist(context, "com.eg.android.AlipayGphone");
    }
}
