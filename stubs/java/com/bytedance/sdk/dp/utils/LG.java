// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.utils;

import android.util.Log;

/** Debug log. */
public class LG {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
