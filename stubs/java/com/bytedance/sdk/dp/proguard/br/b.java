// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.proguard.br;

/** Messages of the error codes. */
public class b {
    public static String a(int code) {
        if (code == -3) return "暂无内容";
        return "请求失败";
    }
}
