package com.bytedance.sdk.dp.proguard.aa

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bytedance.sdk.dp.DPWidgetInnerPushParams
import com.bytedance.sdk.dp.IDPInnerPushListener
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.bytedance.sdk.dp.dpsdk_live.R
import com.bytedance.sdk.dp.proguard.bo.h
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushCardTest {
    @Test
    fun requestFailsAndCardShowsFeed() {
        val events = mutableListOf<String>()
        val params = DPWidgetInnerPushParams().apply {
            mBackgroundColor = Color.BLUE; mTitleTextColor = Color.RED; mShowDuration = 3000
            mListener = object : IDPInnerPushListener() {
                override fun onDPRequestStart(map: Map<String, Any>?) { events += "start" }
                override fun onDPRequestFail(code: Int, msg: String?, map: Map<String, Any>?) { events += "fail $code $msg $map" }
            }
        }
        val presenter = e().apply { a(params, "hot") }
        val callback = object : IDPWidgetFactory.Callback {
            override fun onError(code: Int, msg: String?) { events += "error $code $msg" }
            override fun onSuccess(element: com.bytedance.sdk.dp.host.core.base.b?) { events += "success" }
        }
        presenter.a(callback)
        presenter.a(callback)
        assertEquals(List(2) { listOf("start", "error -1 请求失败", "fail -1 请求失败 null") }.flatten(), events)

        val feed = object : h() { override fun O() = "春天来了"; override fun Y() = 123456L }
        val element = c(feed, params, "hot")
        val card = element.view as b
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(card)
        val title = card.findViewById<TextView>(R.id.ttdp_push_title)!!
        val watch = card.findViewById<TextView>(R.id.ttdp_push_watch_text)!!
        assertEquals(listOf("春天来了", Color.RED, "12.34万人看过", View.VISIBLE, View.GONE),
            listOf(title.text.toString(), title.currentTextColor, watch.text.toString(), watch.visibility, card.visibility))
        assertEquals(Color.BLUE, (card.findViewById<View>(R.id.ttdp_push_layout)!!.background as GradientDrawable).color!!.defaultColor)
        element.showInnerPush()
        assertEquals(View.VISIBLE, card.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(View.GONE, card.visibility)
        element.showInnerPush()
        card.performClick()
        assertEquals(View.GONE, card.visibility)
    }
}
