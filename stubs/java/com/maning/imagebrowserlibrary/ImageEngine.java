// Stand-in for ImageEngine of MNImageBrowser (com.github.maning0303:MNImageBrowser). This is a
// stand-in, not the library: the loader the browser asks to put one image into a page.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads url into imageView; progressView, when not null, may show while it loads. */
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
