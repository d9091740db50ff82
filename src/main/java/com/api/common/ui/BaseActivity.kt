/*
 * Base activity that inflates a view binding, wires an optional shared title bar and ad banner,
 * and offers a main-thread coroutine scope. onCreate runs in a fixed order: the binding is
 * inflated and set as content, the title views are looked up by id, the subclass hooks initView
 * and loadData run, and the ad is shown last. Every title helper checks its views for null, so
 * layouts without a title bar simply ignore them. onDestroy cancels the scope and removes the ad
 * view. Activity results are passed on to every attached fragment.
 */
package com.api.common.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.api.common.R
import com.api.common.categories.viewBindingInflate
import com.umeng.analytics.MobclickAgent
import com.yingyongduoduo.ad.ADControl
import com.yingyongduoduo.ad.newad.PublicUtil
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * 用法类似于 Fragment
 */
abstract class BaseActivity<VB : ViewBinding> : HiltActivity() {
    /**
     * Main-dispatcher scope named after the concrete class; every job started through ui() runs
     * until onDestroy cancels it.
     */
    private val uiScope = MainScope() + CoroutineName(this::class.java.name)
    lateinit var binding: VB
    private var tvTitle: TextView? = null
    private var tvTitleCenter: TextView? = null
    private var tvRight: TextView? = null
    private var ivRight: ImageView? = null
    private var llRight: View? = null
    private var llReturn: View? = null
    private var ivReturn: ImageView? = null
    lateinit var context: Context
    lateinit var activity: FragmentActivity
    /**
     * Created on first access, normally in initAd during onCreate.
     */
    val adControl: ADControl by lazy {
        ADControl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        activity = this
        // The binding is lateinit, so any use before this line throws.
        binding = viewBindingInflate()
        setContentView(binding.root)
        // Runs after setContentView because findViewById searches the content just set; initView
        // can then call the title setters.
        initTitle()
        initView(savedInstanceState)
        loadData()
        initAd()
    }

    private fun initAd() {
        // The ad is shown only when the layout contains a LinearLayout with id adLayout.
        findViewById<LinearLayout>(R.id.adLayout)?.run {
            adControl.showAd(this, activity)
        }

    }

    private fun initTitle() {
        llReturn = findViewById<View?>(R.id.llReturn)
        ivReturn = findViewById<ImageView?>(R.id.ivReturn)

        llRight = findViewById<View?>(R.id.llRight)
        tvTitle = findViewById<TextView?>(R.id.tvTitle)
        tvTitleCenter = findViewById<TextView?>(R.id.tvTitleCenter)
        tvRight = findViewById<TextView?>(R.id.tvRight)
        ivRight = findViewById<ImageView?>(R.id.ivRight)
        setReturn()
    }

    /**
     * Override to change what the return area does; by default it acts like the back button.
     */
    protected open fun setTitleReturnClick() {
        onBackPressed()
    }

    private fun setReturn() {
        llReturn?.setOnClickListener { setTitleReturnClick() }
    }

    override fun setTitle(title: CharSequence) {
        if (tvTitle != null) {
            tvTitle?.setText(title)
        }
    }

    /**
     * isBold bolds both title views, but only when tvTitle exists; the return area's visibility is
     * set separately either way.
     */
    fun setTitle(title: CharSequence, isShowReturn: Boolean, isBold: Boolean = false) {
        if (tvTitle != null) {
            tvTitle?.setText(title)
            if (isBold) {
                setTitleBold()
            }
        }
        if (llReturn != null) {
            llReturn?.setVisibility(if (isShowReturn) View.VISIBLE else View.GONE)
        }
    }

    fun setTitleCenter(title: String) {
        if (tvTitleCenter != null) {
            tvTitleCenter!!.text = title
        }
    }

    fun setTitleCenter(title: CharSequence, isShowReturn: Boolean) {
        if (tvTitleCenter != null) {
            tvTitleCenter?.setText(title)
        }
        if (llReturn != null) {
            llReturn?.setVisibility(if (isShowReturn) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Shows the right area with text and hides its icon.
     */
    fun setTitleRight(title: CharSequence) {
        setRightShowImageView(false)
        tvRight?.text = title
    }

    fun setTitleRightImageView(drawable: Int) {
        setRightShowImageView(true)
        ivRight?.setImageResource(drawable)
    }

    fun setRightShow(isShow: Boolean) {
        if (llRight != null) {
            llRight?.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        }
    }

    /**
     * 是否显示图标视图
     */
    fun setRightShowImageView(isShow: Boolean) {
        // The right area is made visible first. If either right view is missing, nothing else
        // changes. With isShow true, tvRight becomes GONE and ivRight VISIBLE.
        setRightShow(true)
        if (tvRight == null || ivRight == null) {
            return
        }
        tvRight?.visibility = if (isShow) View.GONE else View.VISIBLE
        ivRight?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 标题 粗体
     */
    fun setTitleBold() {
        if (tvTitle != null) {
            PublicUtil.setTextViewBold(tvTitle)
        }
        if (tvTitleCenter != null) {
            PublicUtil.setTextViewBold(tvTitleCenter)
        }
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun loadData() {}

    override fun onResume() {
        super.onResume()
        // Analytics session is resumed here and paused in onPause, so the two calls stay paired.
        MobclickAgent.onResume(context)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every job launched through ui(), so none resumes after the activity is
        // destroyed.
        uiScope.cancel()
        adControl.destroyView() //移除广告
    }

    fun requireBinding(): VB {
        return binding
    }

    /**
     * Valid only after onCreate has set the binding.
     */
    fun requireBinding(bindFunc: (VB) -> Unit) {
        bindFunc(binding)
    }

    fun ui(block: suspend CoroutineScope.() -> Unit): Job {
        return uiScope.launch { block() }
    }

    fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each fragment receives every result, whatever the request code, so fragments must check
        // requestCode themselves.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

}
