/*
 * Builds the home screen and connects its entries to three flows. Face-swap and
 * face-authentication entries open activities directly. Age and gender entries go through dialogs
 * and the image selector to FaceSwapperSubmitActivity. Tool entries pick one image, copy it under
 * filesDir/ps and open the editor. The editor's result comes back through onActivityResult and is
 * added to the album through PsAlbumViewModel. The request code built from the companion constant
 * links the editor launch to its result, and which entries are visible depends on
 * CacheUtils.isNeedPay and the app channel.
 */
package com.pribevel.psapp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.api.common.categories.copy
import com.api.common.categories.launch
import com.api.common.categories.toFile
import com.api.common.imageselector.module.CommonImageSelector
import com.api.common.util.ActivityHelper
import com.api.common.util.FileUtils
import com.api.common.util.IdUtils
import com.sl.network.CacheUtils
import com.sl.network.constants.FeatureEnum
import com.sl.network.util.PublicUtil
import com.pribevel.psapp.App
import com.pribevel.psapp.databinding.FragmentHomeBinding
import com.pribevel.psapp.module.ImageChangeAgeGenderMode
import com.pribevel.psapp.module.ImageEdit
import com.pribevel.psapp.module.ImageEditMode
import com.pribevel.psapp.ui.activity.FaceAuthenticationActivity
import com.pribevel.psapp.ui.activity.FaceSwapperActivity
import com.pribevel.psapp.ui.activity.FaceSwapperSubmitActivity
import com.pribevel.psapp.ui.dialog.InputAgeDialog
import com.pribevel.psapp.ui.dialog.SelectPhotoTipDialog
import com.pribevel.psapp.ui.ext.ensureUsePay
import com.pribevel.psapp.ui.viewmodel.PsAlbumViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Injected by Hilt; used by selectAndEdit to start the editor with input, output and request
     * code.
     */
    @Inject
    lateinit var imageEdit: ImageEdit

    /**
     * Injected by Hilt; both the tool flow and the age/gender flow pick images through it.
     */
    @Inject
    lateinit var imageSelector: CommonImageSelector
    /**
     * Scoped to this fragment by viewModels(); saveToDB stores edited images through it.
     */
    val psAlbumViewModel: PsAlbumViewModel by viewModels()
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.tvAppName.text = PublicUtil.getAppName(context)

        binding.rlFaceSwapper.setOnClickListener {
            ActivityHelper(requireActivity(), FaceSwapperActivity::class.java).startActivity()
        }

        binding.llFaceSwapper.setOnClickListener {
            ActivityHelper(requireActivity(), FaceSwapperActivity::class.java).startActivity()
        }

        binding.ivExample1.setOnClickListener {
            ActivityHelper(requireActivity(), FaceSwapperActivity::class.java).startActivity()
        }
        binding.ivExample2.setOnClickListener {
            ActivityHelper(requireActivity(), FaceSwapperActivity::class.java).startActivity()
        }
        binding.ivExample3.setOnClickListener {
            ActivityHelper(requireActivity(), FaceSwapperActivity::class.java).startActivity()
        }

        // Each entry maps to one ImageChangeAgeGenderMode; only MODE_AGE asks for an age before
        // the photo is picked.
        binding.llFace1.setOnClickListener {
            selectChangeAgeGender(ImageChangeAgeGenderMode.MODE_MAN)
        }
        binding.llFace2.setOnClickListener {
            selectChangeAgeGender(ImageChangeAgeGenderMode.MODE_WOMEN)
        }
        binding.llFace3.setOnClickListener {
            selectChangeAgeGender(ImageChangeAgeGenderMode.MODE_KID)
        }
        binding.llFace4.setOnClickListener {
            selectChangeAgeGender(ImageChangeAgeGenderMode.MODE_OLD_MAN)
        }
        binding.llFace5.setOnClickListener {
            selectChangeAgeGender(ImageChangeAgeGenderMode.MODE_AGE)
        }
        binding.llFace6.setOnClickListener {
            ActivityHelper(requireActivity(), FaceAuthenticationActivity::class.java).startActivity()
        }

        // Each tool entry builds a MainTool from a label and a method reference, then invokes its
        // action at once.
        binding.llTool1.setOnClickListener {
            MainTool("马赛克", ::mashaike).action.invoke()
        }
        binding.llTool2.setOnClickListener {
            MainTool("滤镜", ::lvjing).action.invoke()
        }
        binding.llTool3.setOnClickListener {
            MainTool("裁剪", ::caijian).action.invoke()
        }
        binding.llTool4.setOnClickListener {
            MainTool("字幕", ::zimu).action.invoke()
        }
        binding.llTool5.setOnClickListener {
            MainTool("磨皮", ::mopi).action.invoke()
        }
        binding.llTool6.setOnClickListener {
            MainTool("美颜", ::meiyan).action.invoke()
        }

        // Face-swap entries and examples are shown only when isNeedPay is true.
        val isNeedPay = CacheUtils.isNeedPay()
        binding.rlFaceSwapper.visibility = if (isNeedPay) View.VISIBLE else View.GONE
        binding.llFaceSwapper.visibility = if (isNeedPay) View.VISIBLE else View.GONE
        binding.llExample.visibility = if (isNeedPay) View.VISIBLE else View.GONE

        // Face features are hidden on these distribution channels
        val channel = App.ref.channel
        // This check runs after the isNeedPay settings, so a matching channel hides these views
        // even when isNeedPay is true.
        if (channel.contains("vivo") || channel.contains("oppo") || channel.contains("yingyognbao")) {
            binding.rlFaceSwapper.visibility = View.GONE
            binding.llFaceSwapper.visibility = View.GONE
            binding.llExample.visibility = View.GONE

            binding.faceFeature.visibility = View.GONE
            binding.llSex.visibility = View.GONE
            binding.llAge.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is derived from the same constant that selectAndEdit passes to
        // startEditActivity, so only editor results pass this check; cancelled results and null
        // data are ignored.
        if (resultCode == Activity.RESULT_OK &&
            requestCode == IdUtils.requestCode(request_code_ps_homefragment_image_selector)
            && data != null
        ) {
            saveToDB(data)
        }
    }

    /**
     * Runs inside launch and reads the edited file path from the "extra_output" extra. Missing
     * extras or a missing key add nothing. The call here passes no cut, so it takes addPsAlbum.
     */
    private fun saveToDB(data: Intent, cut: Boolean = false) {
        launch {
            data.extras?.let {
                val path = it.getString("extra_output", null)
                path?.let {
                    if (cut) {
                        psAlbumViewModel.addCutPsAlbum(path)
                    } else {
                        psAlbumViewModel.addPsAlbum(path)
                    }
                }
            }
        }
    }

    private fun mashaike() {
        // The edit flow runs only inside the block given to ensureUsePay with
        // FeatureEnum.IMAGE_EDIT, as in each tool method below.
        ensureUsePay(requireContext(), FeatureEnum.IMAGE_EDIT) {
            selectAndEdit(ImageEditMode.MODE_MOSAIC)
        }
    }

    private fun meiyan() {
        ensureUsePay(requireContext(), FeatureEnum.IMAGE_EDIT) {
            selectAndEdit(ImageEditMode.MODE_BEAUTY)
        }
    }

    private fun mopi() {
        ensureUsePay(requireContext(), FeatureEnum.IMAGE_EDIT) {
            selectAndEdit(ImageEditMode.MODE_BEAUTY)
        }
    }

    private fun zimu() {
        ensureUsePay(requireContext(), FeatureEnum.IMAGE_EDIT) {
            selectAndEdit(ImageEditMode.MODE_TEXT)
        }
    }

    private fun caijian() {
        ensureUsePay(requireContext(), FeatureEnum.IMAGE_EDIT) {
            selectAndEdit(ImageEditMode.MODE_CROP)
        }
    }

    private fun lvjing() {
        ensureUsePay(requireContext(), FeatureEnum.IMAGE_EDIT) {
            selectAndEdit(ImageEditMode.MODE_FILTER)
        }
    }

    /**
     * Passes the selected Uri list from imageSelector through to action unchanged.
     */
    private fun selectImage(action: (List<Uri>) -> Unit) {
        imageSelector.selectImage(this) {
            action(it)
        }
    }
    private fun selectAndEdit(mode: ImageEditMode) {
        selectImage {
            // An empty selection does nothing; with several images, only the first is used.
            if (it.size > 0) {
                val timeMillis = System.currentTimeMillis()
                // Uses the single directory filesDir/ps, so mkdir needs no parent folders beyond
                // filesDir.
                File(requireContext().filesDir, "ps").run {
                    if (!exists()) {
                        mkdir()
                    }
                    val tmpPath =
                        absolutePath + File.separator + "temp.jpg"
                    // The input is always copied to the same temp.jpg, so each edit overwrites the
                    // previous copy.
                    requireContext().copy(it.first(), tmpPath.toFile())

                    // The output name carries the current time, e.g. timeMillis 12345 gives
                    // ps12345.jpg, so edited images do not overwrite each other.
                    val outputPath =
                        absolutePath + File.separator + "ps$timeMillis.jpg"
                    imageEdit.startEditActivity(
                        tmpPath, outputPath,
                        IdUtils.requestCode(request_code_ps_homefragment_image_selector), mode
                    )
                }
            }
        }
    }

    private fun selectChangeAgeGender(mode: ImageChangeAgeGenderMode) {
        // For MODE_AGE the age comes from InputAgeDialog; every other mode passes a fixed age of
        // 1.
        if (mode == ImageChangeAgeGenderMode.MODE_AGE) {
            InputAgeDialog(context)
                .setListener {
                    selectPhoto(mode, it)
                }
                .show()
        } else {
            selectPhoto(mode, 1)
        }
    }

    /**
     * Shows the tip dialog first; the image selector opens only from the dialog's listener.
     */
    private fun selectPhoto(mode: ImageChangeAgeGenderMode, age: Int) {
        SelectPhotoTipDialog(context)
            .setListener {
                selectImage {
                    if (it.size > 0) {
                        // Resolves the first picked Uri to a File so that an absolute path can be
                        // handed to the submit activity.
                        val photoFile = FileUtils.getFile(
                            context,
                            it.first()
                        )
                        startActivity(
                            FaceSwapperSubmitActivity.getChangeAgeGenderIntent(
                                requireContext(),
                                age,
                                mode,
                                photoFile.absolutePath
                            )
                        )
                    }
                }
            }
            .show()
    }

    companion object {
        /**
         * Used only as the key for IdUtils.requestCode. The edit launch and onActivityResult must
         * both use it so that their request codes match.
         */
        const val request_code_ps_homefragment_image_selector = "ps.HomeFragment.image.selector"
    }
}
