package com.bytedance.sdk.dp.proguard.aa;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.bunative.BaseNativeData;
import com.bytedance.sdk.dp.proguard.bo.h;

/**
 * Native data item for one feed. enterDetail runs the same open, log and report steps as the push
 * card's click, with no view to hide.
 */
public class d extends BaseNativeData {

    private final DPWidgetInnerPushParams params;
    private final com.bytedance.sdk.dp.proguard.t.a reporter;

    public d(h feed, String category, DPWidgetInnerPushParams params) {
        super(feed, category);

        this.params = params;
        // One reporter is created per item, with the inherited mCategory and the "inapp_push" tag.
        this.reporter = new com.bytedance.sdk.dp.proguard.t.a(null, mCategory, "inapp_push", null);
    }

    @Override
    public void enterDetail() {
        // With no feed, nothing is opened, logged or reported.
        if (mFeed == null) {
            return;
        }
        DPDrawPlayActivity.c(mFeed, com.bytedance.sdk.dp.proguard.n.c.a().o(),
                com.bytedance.sdk.dp.proguard.n.c.a().p(), params.mScene, params.mListener, params.mAdListener);
        com.bytedance.sdk.dp.proguard.ap.a.a("video_inner_push", params.mComponentPosition, params.mScene, mFeed, null);
        reporter.d(params.mScene);
    }
}
