// Stand-in for PublicUtil of the yingyongduoduo ad SDK. This is a stand-in, not the SDK: only the
// helper this app calls.
package com.yingyongduoduo.ad.newad;

import android.widget.TextView;

public class PublicUtil {
    /** Draws the text bold; null is ignored. */
    public static void setTextViewBold(TextView textView) {
        if (textView != null) {
            textView.getPaint().setFakeBoldText(true);
            textView.invalidate();
        }
    }
}
