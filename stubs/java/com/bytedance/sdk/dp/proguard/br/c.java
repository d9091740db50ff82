// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.proguard.br;

/** Answer of a request: a(response) on success, a(code, message, response) on failure. */
public interface c<T> {
    void a(T response);

    void a(int code, String message, T response);
}
