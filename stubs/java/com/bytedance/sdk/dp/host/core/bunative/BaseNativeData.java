// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.host.core.bunative;

import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.proguard.bo.h;

/** A feed given to the app as data. */
public class BaseNativeData implements IDPNativeData {
    protected h mFeed;
    protected String mCategory;

    public BaseNativeData(h feed, String category) {
        mFeed = feed;
        mCategory = category;
    }

    @Override
    public void enterDetail() {
    }
}
