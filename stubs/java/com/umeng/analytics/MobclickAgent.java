// Stand-in for MobclickAgent of the Umeng analytics SDK (com.umeng.umsdk:common / analytics). This
// is a stand-in, not the SDK: the calls this app makes, and it records and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }
}
