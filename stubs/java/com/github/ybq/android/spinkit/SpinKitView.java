// Stand-in for SpinKitView of Android-SpinKit (com.github.ybq:Android-SpinKit). This is a
// stand-in, not the library: a plain indeterminate ProgressBar usable in XML, without SpinKit's
// animation styles.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
