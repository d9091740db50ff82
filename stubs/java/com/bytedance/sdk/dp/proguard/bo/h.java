// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.proguard.bo;

import java.util.ArrayList;
import java.util.List;

/** One content feed (video). The stand-in's feeds are empty: no content server backs them. */
public class h {
    /** Cover image. */
    public n ak() {
        return null;
    }

    /** Cover list. */
    public List<n> ah() {
        return new ArrayList<>();
    }

    /** Author. */
    public u aj() {
        return null;
    }

    /** Title. */
    public String O() {
        return "";
    }

    /** Watch count. */
    public long Y() {
        return 0;
    }

    /** Publish time in seconds. */
    public long S() {
        return 0;
    }

    /** Comment count. */
    public int ae() {
        return 0;
    }

    /** Group id. */
    public long J() {
        return 0;
    }

    /** Video duration. */
    public int Z() {
        return 0;
    }

    /** Video size. */
    public long ac() {
        return 0;
    }

    /** Category. */
    public String aa() {
        return "";
    }

    /** Content type. */
    public int ay() {
        return 0;
    }

    /** Is stick. */
    public boolean av() {
        return false;
    }

    /** Visible (may be shown). */
    public boolean m() {
        return true;
    }
}
