/*
 * onCreate runs in this order: the binding is set as the content, the back button is hooked if the
 * layout has llReturn, initView runs, and then the ad is shown. Titles also go to tvTitle when it
 * exists, analytics sessions follow onResume and onPause, and onDestroy destroys the ad view.
 */
package com.api.common.zjz.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.api.common.R
import com.api.common.ui.HiltActivity
import com.api.common.zjz.databinding.ActivityShowZjzBinding
import com.umeng.analytics.MobclickAgent
import com.yingyongduoduo.ad.ADControl

/**
 * Base of ShowZjzActivity, in the manner of com.api.common.ui.BaseActivity: inflates
 * activity_show_zjz, wires the title bar and the ad, then calls initView.
 */
abstract class ShowZjzActivityHelper : HiltActivity() {
    private lateinit var binding: ActivityShowZjzBinding
    /**
     * Set to this activity in onCreate; reading it before then throws.
     */
    lateinit var context: Context
    /**
     * Created on first use, which is in onCreate.
     */
    private val adControl: ADControl by lazy { ADControl() }

    fun getBinding(): ActivityShowZjzBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        binding = ActivityShowZjzBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<View?>(R.id.llReturn)?.setOnClickListener { onBackPressed() }
        // initView runs before the ad, so subclasses can already use getBinding() there.
        initView(savedInstanceState)
        adControl.showAd(binding.adLayout, this)
    }

    open fun initView(savedInstanceState: Bundle?) {}

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        findViewById<TextView?>(R.id.tvTitle)?.text = title
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(context)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        adControl.destroyView()
    }
}
