// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.host.core.base;

import android.view.View;

import com.bytedance.sdk.dp.IDPNativeData;

import java.util.List;

/** A content widget element: its view, data and events. */
public abstract class b {
    public abstract View getView();

    public abstract String getTitle();

    public abstract String getUserName();

    public abstract int getCommentCount();

    public abstract long getPublishTime();

    public abstract List<IDPNativeData> getApiDatas();

    public abstract void destroy();

    /** Reports the element shown; the stand-in records nothing. */
    public void reportShow() {
    }

    public void showInnerPush() {
    }
}
