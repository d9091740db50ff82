// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.proguard.p;

import com.bytedance.sdk.dp.proguard.br.b;
import com.bytedance.sdk.dp.proguard.br.c;
import com.bytedance.sdk.dp.proguard.r.i;
import com.bytedance.sdk.dp.proguard.s.k;

import java.util.Map;

/** Content requests. The stand-in has no content server: every request fails with -1. */
public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void a(c<k> callback, i params, Map<String, Object> extra) {
        if (callback != null) callback.a(-1, b.a(-1), null);
    }
}
