// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp;

/** Holds the callback a widget request answers through. */
public interface IDPWidgetFactory {
    interface Callback {
        void onError(int code, String msg);

        void onSuccess(com.bytedance.sdk.dp.host.core.base.b element);
    }
}
