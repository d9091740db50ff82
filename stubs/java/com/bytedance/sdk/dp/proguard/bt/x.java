// Stand-in for a type of the ByteDance content SDK (dpsdk_live) that the committed
// com.bytedance.sdk.dp.proguard.aa classes call. This is a stand-in, not the SDK: plain, with only
// the members those classes use.
package com.bytedance.sdk.dp.proguard.bt;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** One image load request; the stand-in loads with Glide and ignores the tag and options. */
public class x {
    private final Context context;
    private final String url;

    x(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** Tag. */
    public x a(String tag) {
        return this;
    }

    public x a(Bitmap.Config config) {
        return this;
    }

    public x a() {
        return this;
    }

    public x c() {
        return this;
    }

    /** Loads into imageView; a null URL loads nothing. */
    public void a(ImageView imageView) {
        if (url != null) Glide.with(context).load(url).into(imageView);
    }
}
