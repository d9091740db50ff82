// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.proguard.s;

import com.bytedance.sdk.dp.proguard.bo.h;

import java.util.ArrayList;
import java.util.List;

/** A content response. */
public class k {
    private final List<h> feeds = new ArrayList<>();

    /** Its feeds. */
    public List<h> c() {
        return feeds;
    }

    /** Its request id. */
    public String j() {
        return "";
    }
}
