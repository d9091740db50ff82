// Stand-in for the browser screen of MNImageBrowser (com.github.maning0303:MNImageBrowser). This is
// a stand-in, not the library: a full-screen ViewPager2 over the images, loaded through the
// ImageEngine, with an "n/size" indicator; a tap on an image closes it. Layout built in code.
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

public class MNImageBrowserActivity extends Activity {
    static final String EXTRA_IMAGES = "mn_images";
    static final String EXTRA_POSITION = "mn_position";
    static final String EXTRA_BACKGROUND = "mn_background";
    static final String EXTRA_INDICATOR_COLOR = "mn_indicator_color";
    static final String EXTRA_FULL_SCREEN = "mn_full_screen";
    static ImageEngine imageEngine;

    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (images == null || images.isEmpty() || imageEngine == null) {
            finish();
            return;
        }
        if (getIntent().getBooleanExtra(EXTRA_FULL_SCREEN, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(parseColor(getIntent().getStringExtra(EXTRA_BACKGROUND), Color.BLACK));

        ViewPager2 pager = new ViewPager2(this);
        pager.setAdapter(new PageAdapter(images));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicator = new TextView(this);
        indicator.setTextColor(parseColor(getIntent().getStringExtra(EXTRA_INDICATOR_COLOR), Color.WHITE));
        indicator.setTextSize(16);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = pad;
        root.addView(indicator, lp);
        setContentView(root);

        int size = images.size();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + size);
            }
        });
        int start = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), size - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + size);
    }

    private static int parseColor(String color, int def) {
        try {
            return color == null ? def : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<String> images;

        PageAdapter(ArrayList<String> images) {
            this.images = images;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> finish());
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The progressView argument is always null here, so an engine's progress handling
            // never runs. The library passes its page's own progress view.
            imageEngine.loadImage(MNImageBrowserActivity.this, images.get(position), (ImageView) holder.itemView, null);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
