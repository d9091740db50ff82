// Stand-in for MNImageBrowser (com.github.maning0303:MNImageBrowser). This is a stand-in, not the
// library: the builder calls this app makes, opening MNImageBrowserActivity.
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class MNImageBrowser {
    private final Context context;
    private int currentPosition;
    private String windowBackgroundColor = "#000000";
    private String indicatorTextColor = "#FFFFFF";
    private ImageEngine imageEngine;
    private ArrayList<String> imageList = new ArrayList<>();
    private boolean fullScreenMode;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int position) {
        currentPosition = position;
        return this;
    }

    public MNImageBrowser setWindowBackgroundColor(String color) {
        windowBackgroundColor = color;
        return this;
    }

    public MNImageBrowser setIndicatorTextColor(String color) {
        indicatorTextColor = color;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> list) {
        imageList = list;
        return this;
    }

    public MNImageBrowser setFullScreenMode(boolean fullScreen) {
        fullScreenMode = fullScreen;
        return this;
    }

    /** Opens the browser; an empty list or a missing engine opens nothing. */
    public void show() {
        if (imageEngine == null || imageList == null || imageList.isEmpty()) return;
        // The engine is not parcelable, so it is handed over in a static field, as the library does.
        MNImageBrowserActivity.imageEngine = imageEngine;
        Intent intent = new Intent(context, MNImageBrowserActivity.class)
                .putStringArrayListExtra(MNImageBrowserActivity.EXTRA_IMAGES, imageList)
                .putExtra(MNImageBrowserActivity.EXTRA_POSITION, currentPosition)
                .putExtra(MNImageBrowserActivity.EXTRA_BACKGROUND, windowBackgroundColor)
                .putExtra(MNImageBrowserActivity.EXTRA_INDICATOR_COLOR, indicatorTextColor)
                .putExtra(MNImageBrowserActivity.EXTRA_FULL_SCREEN, fullScreenMode);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
