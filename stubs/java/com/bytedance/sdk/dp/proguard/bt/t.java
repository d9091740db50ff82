// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.proguard.bt;

import android.content.Context;

/** Image loader. */
public class t {
    private final Context context;

    private t(Context context) {
        this.context = context;
    }

    public static t a(Context context) {
        return new t(context);
    }

    /** A load request for url. */
    public x a(String url) {
        return new x(context, url);
    }
}
