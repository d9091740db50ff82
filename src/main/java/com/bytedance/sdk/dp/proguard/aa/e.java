package com.bytedance.sdk.dp.proguard.aa;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.proguard.bo.h;
import com.bytedance.sdk.dp.proguard.r.i;
import com.bytedance.sdk.dp.proguard.s.k;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests push content and hands the first visible feed to a callback wrapped in c. a(params,
 * category) stores the configuration, and a(callback) starts one request at a time, guarded by the
 * requesting flag. On a response, feeds failing filterVisible are dropped, and the callback gets
 * either error -3 or the wrapper. The params listener is told about the start, failure and
 * success, including a per-feed metadata map on success.
 */
class e {

    private DPWidgetInnerPushParams params;
    private String category;
    private boolean requesting = false;

    /**
     * This must run before a(callback), because the request reads params.mScene and
     * params.mArticleLevel.
     */
    public void a(DPWidgetInnerPushParams params, String category) {
        this.params = params;
        this.category = category;
    }

    /**
     * A null callback only logs. A call made while a request is pending returns without ever
     * invoking its callback.
     */
    public void a(IDPWidgetFactory.Callback callback) {
        requestBanners(true, callback);
    }

    private void requestBanners(boolean isLoadMore, final IDPWidgetFactory.Callback callback) {
        if (callback == null) {
            LG.d("PushPresenter", "InnerPushPresenter IDPWidgetFactory.Callback is null");
            return;
        }
        // requesting allows one request in flight. Both response paths clear it before invoking
        // the callback.
        if (requesting) {
            return;
        }
        requesting = true;
        if (params != null) {
            // The listener hears about the start before the request is sent, with a null argument.
            if (params.mListener != null) {
                params.mListener.onDPRequestStart(null);
                LG.d("PushPresenter", "onDPRequestStart");
            }
        }
        // The request argument is chained from i.a() with the category, the "video_inner_push"
        // tag, the scene and the article level number.
        com.bytedance.sdk.dp.proguard.p.a.a().a(new com.bytedance.sdk.dp.proguard.br.c<k>() {
            @Override
            public void a(k response) {
                // filter
                // only display the first one
                List<h> feeds = filterVisible(response.c());
                LG.d("PushPresenter", "banner response: " + feeds.size());
                // When no feed passes filterVisible, the callback gets error -3 with the message
                // br.b gives for that code, and the next call may request again.
                if (feeds.size() == 0) {
                    requesting = false;
                    callback.onError(-3, com.bytedance.sdk.dp.proguard.br.b.a(-3));
                    return;
                }
                // The flag is cleared before onSuccess, so the callback can start a new request
                // right away.
                requesting = false;
                // Only the first visible feed is wrapped. notifySuccess then reports the whole
                // unfiltered response.c() list, including feeds that filterVisible dropped.
                callback.onSuccess(new c(feeds.get(0), params, category));
                notifySuccess(response);
            }

            @Override
            public void a(int code, String message, k response) {
                LG.d("PushPresenter","video single card error: " + code + ", " + message);
                // The flag is cleared before onError, so a retry from inside the callback is
                // accepted.
                requesting = false;
                callback.onError(code, message);
                notifyFail(code, message, response);
            }
        }, i.a().d(category).b("video_inner_push").c(params.mScene).d(params.mArticleLevel.getLevel()), null);
    }

    /**
     * Keeps the feeds whose m() is true, in their original order. An empty input gives an empty
     * list.
     */
    private List<h> filterVisible(List<h> feeds) {
        List<h> result = new ArrayList<>();
        for (h feed : feeds) {
            if (feed.m()) {
                result.add(feed);
            }
        }
        return result;
    }

    private void notifyFail(int code, String message, k response) {
        if (params == null) {
            return;
        }
        if (params.mListener != null) {
            // Without a response the listener gets a null map. With one, the map carries only
            // response.j() under "req_id".
            if (response == null) {
                params.mListener.onDPRequestFail(code, message, null);
                LG.d("PushPresenter", "onDPRequestFail: code = " + code + ", msg = " + message);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("req_id", response.j());
                params.mListener.onDPRequestFail(code, message, map);
                LG.d("PushPresenter", "onDPRequestFail: code = " + code + ", msg = " + message + ", map = " + map.toString());
            }
        }
    }

    private void notifySuccess(k response) {
        if (params == null) {
            return;
        }
        if (params.mListener != null) {
            // A null response, or an empty feed list, is reported to the listener as failure -3
            // instead of success.
            if (response == null) {
                params.mListener.onDPRequestFail(-3, com.bytedance.sdk.dp.proguard.br.b.a(-3), null);
                LG.d("PushPresenter", "onDPRequestFail: code = -3, msg = " + com.bytedance.sdk.dp.proguard.br.b.a(-3));
                return;
            }

            List<h> datas = response.c();
            if (datas == null || datas.isEmpty()) {
                params.mListener.onDPRequestFail(-3, com.bytedance.sdk.dp.proguard.br.b.a(-3), null);
                LG.d("PushPresenter", "onDPRequestFail: code = -3, msg = " + com.bytedance.sdk.dp.proguard.br.b.a(-3));
            } else {
                List<Map<String, Object>> maps = new ArrayList<>();
                // After each add a new map is created, so every feed gets its own map. For
                // example, three feeds give three maps that share the same req_id but have their
                // own group_id, title and other values.
                Map<String, Object> map = new HashMap<>();
                for (h feed : datas) {
                    map.put("req_id", response.j());
                    map.put("group_id", feed.J());
                    map.put("title", feed.O());
                    map.put("video_duration", feed.Z());
                    map.put("video_size", feed.ac());
                    map.put("category", feed.aa());
                    // author_name is added only when aj() is non-null, so maps in one list can
                    // have different key sets.
                    if (feed.aj() != null) {
                        map.put("author_name", feed.aj().i());
                    }
                    map.put("content_type", feed.ay());
                    map.put("is_stick", feed.av());
                    map.put("cover_list", feed.ah());
                    maps.add(map);
                    map = new HashMap<>();
                }
                params.mListener.onDPRequestSuccess(maps);
                for (int i = 0; i < maps.size(); i++) {
                    LG.d("PushPresenter", "onDPRequestSuccess i = " + i + ", map = " + maps.get(i).toString());
                }
            }
        }
    }
}
