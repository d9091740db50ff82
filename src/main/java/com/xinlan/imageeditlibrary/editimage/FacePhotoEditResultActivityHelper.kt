package com.xinlan.imageeditlibrary.editimage

import android.content.Context
import android.os.Bundle
import com.api.common.ui.HiltActivity
import com.xinlan.imageeditlibrary.databinding.ActivityPhotoEditResultBinding
import com.yingyongduoduo.ad.ADControl

/**
 * Base of FacePhotoEditResultActivity: inflates activity_photo_edit_result, makes the return
 * button act as back, shows the ad container, then calls [initView]. The binding is exposed
 * through the method [getBinding].
 */
abstract class FacePhotoEditResultActivityHelper : HiltActivity() {
    private lateinit var viewBinding: ActivityPhotoEditResultBinding
    lateinit var context: Context
    /**
     * lazy: ADControl is built on first use in onCreate, after initView.
     */
    private val adControl by lazy { ADControl() }

    fun getBinding(): ActivityPhotoEditResultBinding = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before initView so subclasses can use context there.
        context = this
        viewBinding = ActivityPhotoEditResultBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.llReturn.setOnClickListener { onBackPressed() }
        initView(savedInstanceState)
        // Shown after initView, so the subclass has set up its views first.
        adControl.showAd(viewBinding.adLayout, this)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad view together with the activity.
        adControl.destroyView()
    }
}
