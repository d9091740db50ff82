// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.proguard.bo;

/** The author of a feed. The stand-in's feeds have none. */
public class u {
    /** Its name. */
    public String i() {
        return "";
    }
}
