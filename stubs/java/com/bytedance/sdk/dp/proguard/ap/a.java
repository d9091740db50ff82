// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.proguard.ap;

import com.bytedance.sdk.dp.proguard.bo.h;

import java.util.Map;

/** Event log (click a, show b). The stand-in records nothing. */
public class a {
    public static void a(String category, int position, String scene, h feed, Map<String, Object> extra) {
    }

    public static void b(String category, int position, String scene, h feed, Map<String, Object> extra) {
    }
}
