/*
 * Builds a push card view for one feed that starts hidden and is styled from
 * DPWidgetInnerPushParams. The static a creates the view and calls a(feed, params, category),
 * which stores the inputs, creates a reporter and runs bindViews. bindViews applies the background
 * and cover shape, fills the title and watch text, installs the click handler, and leaves the view
 * GONE. a() then shows the card for params.mShowDuration milliseconds. A click opens
 * DPDrawPlayActivity.c, logs through ap.a.a, reports through the reporter and hides the card.
 */
package com.bytedance.sdk.dp.proguard.aa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.proguard.bo.h;
import com.bytedance.sdk.dp.proguard.bt.t;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.q;
import com.bytedance.sdk.dp.utils.r;

class b extends FrameLayout {

    private DPWidgetInnerPushParams params;
    private h feed;
    private String category;
    private com.bytedance.sdk.dp.proguard.t.a reporter;

    public b(Context context) {
        super(context);
        initView();
    }

    /**
     * The layout is inflated into this view with InnerManager.getContext(), not the context passed
     * to the constructor.
     */
    private void initView() {
        inflate(InnerManager.getContext(), R.layout.ttdp_push_view, this);
    }

    /**
     * The returned view is already bound but still GONE; a() must be called to show it.
     */
    public static b a(DPWidgetInnerPushParams params, h feed, String category) {
        b pushView = new b(InnerManager.getContext());
        pushView.a(feed, params, category);
        return pushView;
    }

    public void a(h feed, DPWidgetInnerPushParams params, String category) {
        this.feed = feed;
        this.params = params;
        this.category = category;
        // A new reporter is created on each call, so binding again replaces the previous one.
        this.reporter = new com.bytedance.sdk.dp.proguard.t.a(null, category, "inapp_push", null);

        bindViews();
    }

    private void bindViews() {
        RelativeLayout rootView = findViewById(R.id.ttdp_push_layout);
        try {
            // If the background is not a GradientDrawable, or mBackgroundRadius is null, the
            // exception is swallowed and the layout's own background shape and color stay.
            GradientDrawable bg = (GradientDrawable) rootView.getBackground();
            // Each entry of mBackgroundRadius goes through r.a into an array of the same length.
            // GradientDrawable.setCornerRadii reads this array as x/y pairs for the top-left,
            // top-right, bottom-right and bottom-left corners.
            float[] radii = new float[params.mBackgroundRadius.length];
            for (int i = 0; i < params.mBackgroundRadius.length; i++) {
                radii[i] = r.a(params.mBackgroundRadius[i]);
            }
            bg.setCornerRadii(radii);
            bg.setColor(params.mBackgroundColor);
        } catch (Exception e) {
            // ignore
        }

        DPRoundImageView cover = findViewById(R.id.ttdp_push_cover);
        // The URL comes from ak() when that is non-null. Otherwise it comes from the first element
        // of a non-empty ah(), and otherwise it stays null.
        String url = feed.ak() != null ? feed.ak().a() : null;
        if (url == null && feed.ah() != null && !feed.ah().isEmpty()) {
            url = feed.ah().get(0).a();
        }

        t.a(InnerManager.getContext()).a(url).a("draw_video").a(Bitmap.Config.RGB_565).a().c().a(cover);
        try {
            // Only the first value of each pair is used: indices 0, 2, 4 and 6. An array shorter
            // than seven throws partway through, so the corners set before the failure stay and
            // the rest keep their defaults.
            cover.setCornerTopLeftRadius((int) params.mImageRadius[0]);
            cover.setCornerTopRightRadius((int) params.mImageRadius[2]);
            cover.setCornerBottomRightRadius((int) params.mImageRadius[4]);
            cover.setCornerBottomLeftRadius((int) params.mImageRadius[6]);
        } catch (Exception e) {
            // ignore
        }

        TextView title = findViewById(R.id.ttdp_push_title);
        LinearLayout.LayoutParams textLp = (LinearLayout.LayoutParams) title.getLayoutParams();

        title.setLayoutParams(textLp);
        title.setText(feed.O());
        title.setTextSize(params.mTitleTextSize);
        title.setTextColor(params.mTitleTextColor);
        if (params.mTitleTypeface != null) {
            title.setTypeface(params.mTitleTypeface);
        }

        TextView watchText = findViewById(R.id.ttdp_push_watch_text);
        // The count from feed.Y() is formatted by q.a with the argument 2, and a fixed suffix is
        // added.
        watchText.setText(q.a(feed.Y(), 2) + "人看过");
        watchText.setTextSize(params.mWatchTextSize);
        watchText.setTextColor(params.mWatchTextColor);

        if (params.mWatchTypeface != null) {
            watchText.setTypeface(params.mWatchTypeface);
        }

        watchText.setVisibility(params.mShowWatch ? VISIBLE : GONE);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DPDrawPlayActivity.c(feed, com.bytedance.sdk.dp.proguard.n.c.a().o(),
                        com.bytedance.sdk.dp.proguard.n.c.a().p(), params.mScene, params.mListener, params.mAdListener);
                com.bytedance.sdk.dp.proguard.ap.a.a("video_inner_push", params.mComponentPosition, params.mScene, feed, null);
                reportClick();
                clearAnimation();
                setVisibility(GONE);
            }
        });


        // The card stays invisible until a() is called.
        setVisibility(GONE);
    }

    public void a() {
        setVisibility(VISIBLE);
        // Each call posts its own hide after mShowDuration milliseconds. The hide runs even if the
        // card was already hidden by a click.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                clearAnimation();
                setVisibility(GONE);
            }
        }, params.mShowDuration);
    }

    /**
     * reporter is null until a(feed, params, category) has run.
     */
    private void reportClick() {
        if (reporter != null) {
            reporter.d(params.mScene);
        }
    }
}
