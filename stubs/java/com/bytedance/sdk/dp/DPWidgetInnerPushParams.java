// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp;

import android.graphics.Typeface;

/** Settings of the in-app push card. */
public class DPWidgetInnerPushParams {
    /** Corner radii in dp, x/y per corner from top-left (GradientDrawable order). */
    public float[] mBackgroundRadius = new float[8];
    public int mBackgroundColor = 0xFFFFFFFF;
    /** Cover corner radii in px, x/y per corner from top-left. */
    public float[] mImageRadius = new float[8];
    public float mTitleTextSize = 14;
    public int mTitleTextColor = 0xFF222222;
    public Typeface mTitleTypeface;
    public float mWatchTextSize = 12;
    public int mWatchTextColor = 0xFF888888;
    public Typeface mWatchTypeface;
    public boolean mShowWatch = true;
    public String mScene = "";
    public IDPInnerPushListener mListener;
    public IDPAdListener mAdListener;
    public int mComponentPosition;
    public long mShowDuration = 5000;
    public DPArticleLevel mArticleLevel = DPArticleLevel.LEVEL_1;
}
