/*
 * Confirm screen for two flows chosen by EXTRA_TYPE: 0 puts a face onto a FaceTemplateBean, and 1
 * changes age or gender using a mode and an age. The companion builders nest a bundle under
 * "EXTRA_DATA", and initView unpacks it into the fields. The user can swap the photo through the
 * image selector, which rescales it. Confirming runs the pay check and passes the same fields on
 * to FaceSwapperLoadingActivity. When that screen returns RESULT_OK, this one also reports
 * RESULT_OK and finishes, so success travels back up the chain.
 */
package com.pribevel.psapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.api.common.imageselector.module.CommonImageSelector
import com.bumptech.glide.Glide
import com.sl.network.constants.FeatureEnum
import com.pribevel.ps.database.entity.FaceTemplateBean
import com.pribevel.psapp.databinding.ActivityFaceSwapperSubmitBinding
import com.pribevel.psapp.module.ImageChangeAgeGenderMode
import com.pribevel.psapp.ui.ext.ensureUsePay
import com.pribevel.psapp.ui.ext.toast
import com.pribevel.psapp.ui.face.FileUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class FaceSwapperSubmitActivity : BaseActivity<ActivityFaceSwapperSubmitBinding>() {
    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the result API requires. A loading run that does not return RESULT_OK leaves this screen
     * open, so the user can try again.
     */
    private val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK, Intent())
                finish()
            }
        }

    var bean: FaceTemplateBean? = null
    var file: File? = null

    /**
     * 0 means face swap and 1 means age/gender; any other value makes confirm do nothing. It stays
     * 0 when the intent carries no bundle.
     */
    var type = 0
    var mode = 0
    var age = 0
    lateinit var featureEnum: FeatureEnum

    @Inject
    lateinit var imageSelector: CommonImageSelector

    override fun initView(savedInstanceState: Bundle?) {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        val bundleExtra = intent.getBundleExtra("EXTRA_DATA")
        if (bundleExtra != null) {
            type = bundleExtra.getInt("EXTRA_TYPE", 0)
            mode = bundleExtra.getInt("EXTRA_ID", ImageChangeAgeGenderMode.MODE_MAN.mode)
            age = bundleExtra.getInt("EXTRA_AGE", 0)
            bean = bundleExtra.getParcelable("EXTRA_DATA")
            file = File(bundleExtra.getString("EXTRA_URL"))
            showSelectPhoto()
        }
        // Set after the bundle is read, so it follows the type that was delivered. It is also sent
        // to the loading screen by name as EXTRA_FEATURE.
        featureEnum =
            if (type == 0) FeatureEnum.IMAGE_EDIT_SWAP_FACE else FeatureEnum.IMAGE_EDIT_CHANGE_AGE_GENDER
        // The tvCancel button picks a replacement photo; it does not leave the screen.
        binding.tvCancel.setOnClickListener {
            selectAndEdit()
        }

        binding.tvConfirm.setOnClickListener {
            confirm()
        }
    }

    /**
     * Face swap needs both the template and the photo, while age/gender needs only the photo. If
     * either is missing, the tap is silently ignored. Both branches pass the pay check before
     * building the bundle that the loading screen reads.
     */
    private fun confirm() {
        if (type == 0) {
            if (bean == null || file == null) {
                return
            }
            ensureUsePay(this, featureEnum) {
                val intent = Intent(context, FaceSwapperLoadingActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("EXTRA_TYPE", type)
                bundle.putParcelable("EXTRA_DATA", bean)
                bundle.putString("EXTRA_URL", file?.absolutePath)
                bundle.putString("EXTRA_FEATURE", featureEnum.name)
                intent.putExtra("EXTRA_DATA", bundle)
                myActivityLauncher.launch(intent)
            }
        } else if (type == 1) {
            if (file == null) {
                return
            }
            ensureUsePay(this, featureEnum) {
                val intent = Intent(context, FaceSwapperLoadingActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("EXTRA_TYPE", type)
                bundle.putString("EXTRA_URL", file?.absolutePath)
                bundle.putInt("EXTRA_ID", mode)
                bundle.putInt("EXTRA_AGE", age)
                bundle.putString("EXTRA_FEATURE", featureEnum.name)
                intent.putExtra("EXTRA_DATA", bundle)
                myActivityLauncher.launch(intent)
            }
        }
    }

    private fun showSelectPhoto() {
        if (file != null) {
            Glide.with(context).load(file).into(binding.ivImage)
        }
    }

    /**
     * Only the first selected image is used. Face-swap photos are rescaled with limits of 1920 by
     * 1080, and age/gender photos with 4096 by 4096. A null or missing result shows a toast and
     * keeps the previous file.
     */
    private fun selectAndEdit() {
        imageSelector.selectImage(activity = this) {
            if (it.size > 0) {
                val newFile = com.api.common.util.FileUtils.getFile(context, it.first())
                if (newFile != null && newFile.exists()) {
                    val newFileName = if (type == 0) {
                        FileUtil.changePhotoResolutionRatio(context, newFile.absolutePath, 1920, 1080)
                    } else {
                        FileUtil.changePhotoResolutionRatio(context, newFile.absolutePath, 4096, 4096)
                    }
                    if (newFileName == null || !File(newFileName).exists()){
                        toast(this,"文件转换分辨率失败，请重试")
                        return@selectImage
                    }
                    file = File(newFileName)
                    showSelectPhoto()
                } else {
                    toast(this, "文件不存在")
                }
            }
        }
    }

    /**
     * Both builders put their values in a Bundle stored under the intent key "EXTRA_DATA". The
     * face-swap bundle also keeps the template under its own "EXTRA_DATA" key inside that bundle,
     * so the two keys do not collide.
     */
    companion object {
        fun getFaceSwapperIntent(
            context: Context,
            bean: FaceTemplateBean,
            newFile: String
        ): Intent {
            val intent = Intent(context, FaceSwapperSubmitActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("EXTRA_TYPE", 0)
            bundle.putParcelable("EXTRA_DATA", bean)
            bundle.putString("EXTRA_URL", newFile)
            intent.putExtra("EXTRA_DATA", bundle)
            return intent
        }

        fun getChangeAgeGenderIntent(
            context: Context,
            age: Int,
            mode: ImageChangeAgeGenderMode,
            newFile: String
        ): Intent {
            val intent = Intent(context, FaceSwapperSubmitActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("EXTRA_TYPE", 1)
            // Stores the enum's int value, which initView reads back with MODE_MAN.mode as the
            // fallback.
            bundle.putInt("EXTRA_ID", mode.mode)
            bundle.putInt("EXTRA_AGE", age)
            bundle.putString("EXTRA_URL", newFile)
            intent.putExtra("EXTRA_DATA", bundle)
            return intent
        }
    }
}
