/*
 * Shows one face template image and, once the user confirms, lets them pick a photo, scales it
 * down and opens the submit screen with the template and the new photo path. initView reads the
 * template from the intent bundle and loads its image, and the confirm button shows a tip dialog
 * whose listener calls selectAndEdit. selectAndEdit picks an image through the injected selector
 * and launches the submit activity through myActivityLauncher. When that activity returns
 * RESULT_OK, the OK result is passed back to this screen's caller and this screen finishes.
 */
package com.pribevel.psapp.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.api.common.imageselector.module.CommonImageSelector
import com.api.common.util.FileUtils
import com.bumptech.glide.Glide
import com.jaeger.library.StatusBarUtil
import com.pribevel.ps.database.entity.FaceTemplateBean
import com.pribevel.psapp.databinding.ActivityFaceSwapperTemplatePreviewBinding
import com.pribevel.psapp.ui.dialog.SelectPhotoTipDialog
import com.pribevel.psapp.ui.ext.toast
import com.pribevel.psapp.ui.face.FileUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class FaceSwapperTemplatePreviewActivity : BaseActivity<ActivityFaceSwapperTemplatePreviewBinding>() {
    /**
     * Stays null when the bundle or its parcelable extra is missing; then no image loads and a
     * confirmed photo launches nothing.
     */
    private var bean: FaceTemplateBean? = null

    @Inject
    lateinit var imageSelector: CommonImageSelector

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        bean = intent.getBundleExtra("EXTRA_DATA")?.getParcelable("EXTRA_DATA")
        bean?.let {
            // A defaultTemplate of 1 marks a path inside the app assets, so it gets the
            // android_asset file URL prefix; any other value loads the path as given.
            Glide.with(context).load(if (it.defaultTemplate == 1) "file:///android_asset/${it.path}" else (it.path)).into(binding.ivImage)
        }
        binding.tvConfirm.setOnClickListener {
            SelectPhotoTipDialog(context).setListener { selectAndEdit() }.show()
        }
    }

    private fun selectAndEdit() {
        imageSelector.selectImage(this) { selectUri ->
            if (selectUri.size > 0) {
                val absoluteFile = FileUtils.getFile(context, selectUri.first())
                if (absoluteFile != null && absoluteFile.exists()) {
                    // The photo is rewritten at the 1920 by 1080 target; a null or missing result
                    // path shows the conversion failure toast.
                    val selectPath = FileUtil.changePhotoResolutionRatio(context, absoluteFile.absolutePath, 1920, 1080)
                    if (selectPath != null && File(selectPath).exists()) {
                        bean?.also {
                            myActivityLauncher.launch(FaceSwapperSubmitActivity.getFaceSwapperIntent(context, it, selectPath))
                        }
                    } else {
                        toast("文件转换分辨率失败，请重试")
                    }
                } else {
                    toast("文件不存在")
                }
            }
        }
    }

    /**
     * Registered in a property initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val myActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, such as a cancel, keeps this screen open so another photo can be
        // chosen.
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }
}
