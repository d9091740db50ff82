// Stand-in for ADControl of the yingyongduoduo ad SDK. This is a stand-in, not the SDK: it shows
// no ad. The splash call tells its listener that no ad came, so the caller goes on.
package com.yingyongduoduo.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.yingyongduoduo.ad.interfaces.ADListener;

public class ADControl {

    /** Banner ad into container: there is none, so the container stays as it is. */
    public void showAd(LinearLayout container, FragmentActivity activity) {
    }

    /** Splash ad: reports onAdFailed("no ad") to the listener, posted on the main thread. */
    public void showKp(Activity activity, ViewGroup container, View skipView, final ADListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad");
            }
        });
    }

    /** Removes the shown ads: there are none. */
    public void destroyView() {
    }
}
