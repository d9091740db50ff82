// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.proguard.t;

import java.util.Map;

/** Click reporter. The stand-in records nothing. */
public class a {
    public a(String from, String category, String scene, Map<String, Object> extra) {
    }

    public void d(String scene) {
    }
}
