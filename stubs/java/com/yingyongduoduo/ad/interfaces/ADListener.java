// Stand-in for ADListener of the yingyongduoduo ad SDK. This is a stand-in, not the SDK: the
// callbacks of a splash ad.
package com.yingyongduoduo.ad.interfaces;

public interface ADListener {
    void onAdTick(long millisUntilFinished);

    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String message);

    void onAdClick();
}
