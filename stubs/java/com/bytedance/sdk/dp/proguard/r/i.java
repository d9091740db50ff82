// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.proguard.r;

/** Parameters of a content request. */
public class i {
    public static i a() {
        return new i();
    }

    /** Category. */
    public i d(String category) {
        return this;
    }

    /** Scene type. */
    public i b(String type) {
        return this;
    }

    /** Scene. */
    public i c(String scene) {
        return this;
    }

    /** Article level. */
    public i d(int level) {
        return this;
    }
}
