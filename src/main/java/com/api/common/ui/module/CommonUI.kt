package com.api.common.ui.module

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.api.common.R
import com.api.common.ui.activity.CommonWebActivity

/**
 * Common screens and views of one activity (and of its fragments).
 */
class CommonUI(private val activity: Activity) {

    /**
     * The view a list shows when it has no items; tapping it calls onClick.
     */
    fun emptyView(onClick: () -> Unit): View {
        return TextView(activity).apply {
            // Fills the list area, so the centred text and the tap target cover all of it.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            text = "暂无数据"
            setTextColor(ContextCompat.getColor(activity, R.color.textLightSecondary))
            setOnClickListener { onClick() }
        }
    }

    /**
     * Opens url in CommonWebActivity under title.
     */
    fun webactivity(title: String, url: String) {
        // The activity is the context, so the page opens in the current task.
        CommonWebActivity.startActivity(activity, title, url)
    }
}
