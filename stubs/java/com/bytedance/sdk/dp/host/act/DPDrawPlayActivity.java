// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.host.act;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPInnerPushListener;
import com.bytedance.sdk.dp.proguard.bo.h;

/** The SDK's video player screen. The stand-in has no player: opening one does nothing. */
public class DPDrawPlayActivity {
    public static void c(h feed, String adCodeId, String nativeAdCodeId, String scene,
                         IDPInnerPushListener listener, IDPAdListener adListener) {
    }
}
