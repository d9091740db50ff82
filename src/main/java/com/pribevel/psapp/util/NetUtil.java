/*
 * Asks the ConnectivityManager for the active network and reports it as available only when
 * connected; a missing service or no active network both count as unavailable.
 */
package com.pribevel.psapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetUtil {

    /**
     * Whether a network connection is up (connected, not just connecting).
     */
    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
