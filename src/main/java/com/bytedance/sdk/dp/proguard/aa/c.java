package com.bytedance.sdk.dp.proguard.aa;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.proguard.bo.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one feed, its push params and its category as the widget object handed to the success
 * callback. The push view b is created lazily on the first getView. The title, user name, comment
 * count and publish time are read from the feed, with empty or zero defaults when feed is null.
 */
class c extends com.bytedance.sdk.dp.host.core.base.b {

    private h feed;
    private DPWidgetInnerPushParams params;
    private String category;
    private b view;

    public c(h feed, DPWidgetInnerPushParams params, String category) {
        this.feed = feed;
        this.params = params;
        this.category = category;
    }

    @Override
    public View getView() {
        // The view is built on the first call and reused after that. As a result, showInnerPush
        // shows something only after getView has been called.
        if (view == null) {
            view = b.a(params, feed, category);
        }
        return view;
    }

    @Override
    public String getTitle() {
        return feed == null ? "" : feed.O();
    }

    @Override
    public String getUserName() {
        return feed == null || feed.aj() == null ? "" : feed.aj().i();
    }

    @Override
    public int getCommentCount() {
        return feed == null ? 0 : feed.ae();
    }

    @Override
    public long getPublishTime() {
        // The multiplication is done in long, so large S() values do not overflow int. For
        // example, S() = 5 gives 5000.
        return feed == null ? 0 : feed.S() * 1000L;
    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        // Each call returns a fresh list that holds either one d for the feed or nothing.
        List<IDPNativeData> datas = new ArrayList<>();
        if (feed != null) {
            datas.add(new d(feed, category, params));
        }
        return datas;
    }

    @Override
    public void destroy() {
        if (params != null) {
            // The cleanup call is keyed by params.hashCode(), so it depends on the same params
            // instance being passed in.
            com.bytedance.sdk.dp.proguard.u.c.a().a(params.hashCode());
        }
    }

    @Override
    public void reportShow() {
        super.reportShow();

        com.bytedance.sdk.dp.proguard.ap.a.b("video_inner_push", params.mComponentPosition, params.mScene, feed, null);
    }

    @Override
    public void showInnerPush() {
        super.showInnerPush();

        if (view != null) {
            view.a();
        }
    }
}
