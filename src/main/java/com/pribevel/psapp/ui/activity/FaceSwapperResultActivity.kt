/*
 * Shows one result image whose path arrives as the "EXTRA_DATA" string extra, and lets the user
 * share it, leave, or open it in the image editor after the IMAGE_EDIT pay check. The editor's
 * output comes back through onActivityResult. There, saveToDB points path at the new file, redraws
 * it and records it in the album view model. Return, confirm and the back key all go through
 * onBack, which finishes with RESULT_OK.
 */
package com.pribevel.psapp.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.api.common.categories.launch
import com.api.common.categories.shareImageFiles
import com.bumptech.glide.Glide
import com.sl.network.constants.Constant
import com.sl.network.constants.FeatureEnum
import com.pribevel.psapp.databinding.ActivityFaceSwapperResultBinding
import com.pribevel.psapp.module.ImageEdit
import com.pribevel.psapp.module.ImageEditMode
import com.pribevel.psapp.ui.ext.ensureUsePay
import com.pribevel.psapp.ui.face.FileUtil
import com.pribevel.psapp.ui.viewmodel.PsAlbumViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class FaceSwapperResultActivity : BaseActivity<ActivityFaceSwapperResultBinding>() {

    val psAlbumViewModel by viewModels<PsAlbumViewModel>()
    /**
     * Current image path. It is null when the intent carried no "EXTRA_DATA", and then display,
     * share and edit all do nothing. A successful edit replaces it with the editor's output.
     */
    private var path: String? = null
    @Inject
    lateinit var imageEdit: ImageEdit

    override fun initView(savedInstanceState: Bundle?) {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        path = intent.getStringExtra("EXTRA_DATA")
        showImage()
        binding.llReturn.setOnClickListener {
            onBack()
        }
        binding.tvShare.setOnClickListener {
            path?.let { imagePath -> shareImageFiles(arrayListOf(File(imagePath))) }
        }
        binding.tvConfirm.setOnClickListener {
            onBack()
        }
        binding.llEdit.setOnClickListener {
            path?.let { imagePath ->
                ensureUsePay(this, FeatureEnum.IMAGE_EDIT) {
                    // The request code must match the check in onActivityResult, or the edited
                    // image is never saved.
                    imageEdit.startEditActivity(
                        imagePath,
                        FileUtil.getPhotoFilePath(context),
                        Constant.REQUEST_COMMON_CODE,
                        ImageEditMode.MODE_NONE
                    )
                }
            }
        }
    }


    private fun showImage() {
        if (path != null) {
            Glide.with(context).load(path).into(binding.ivImage)
        }
    }

    // Result of the image editor started with Constant.REQUEST_COMMON_CODE
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == Constant.REQUEST_COMMON_CODE && data != null) {
            saveToDB(data)
        }
    }
    /**
     * Reads the output path from the "extra_output" extra. If the extras bundle or that key is
     * missing, the current image stays as it is. The only caller passes no cut flag, so results go
     * to addPsAlbum, never addCutPsAlbum.
     */
    private fun saveToDB(data: Intent, cut: Boolean = false) {
        launch {
            val extras = data.extras
            if (extras != null) {
                val newFileName = extras.getString("extra_output", null)
                if (newFileName != null) {
                    path = newFileName
                    showImage()
                    if (cut) {
                        psAlbumViewModel.addCutPsAlbum(newFileName)
                    } else {
                        psAlbumViewModel.addPsAlbum(newFileName)
                    }
                }
            }
        }
    }
    /**
     * The result intent is empty, so the caller gets RESULT_OK whether or not an edit happened,
     * and receives no path back.
     */
    private fun onBack() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onBackPressed() {
        onBack()
    }
}
