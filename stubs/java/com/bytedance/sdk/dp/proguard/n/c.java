// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.proguard.n;

/** SDK settings: the ad code ids of the player. The stand-in has none. */
public class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public String o() {
        return "";
    }

    public String p() {
        return "";
    }
}
