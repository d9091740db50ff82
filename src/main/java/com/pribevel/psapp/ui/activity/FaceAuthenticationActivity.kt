/*
 * Collects a name, an ID number and a photo, sends them for face authentication, and stores each
 * outcome locally. initView wires the buttons; selectPhoto resizes the chosen image and keeps it
 * in the file field, which confirm reads. A confirmed submission passes the pay check, deducts one
 * use of the feature, calls confirm, which opens the result screen, and then maps the response
 * through getResultStatus and saves it with saveData. The file field is the only state shared by
 * photo selection, reset and submission.
 */
package com.pribevel.psapp.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import androidx.activity.viewModels
import com.api.common.categories.launch
import com.api.common.dialog.ProgressDialog
import com.api.common.imageselector.module.CommonImageSelector
import com.api.common.util.ActivityHelper
import com.api.common.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.sl.network.constants.FeatureEnum
import com.pribevel.ps.database.dao.FaceAuthDao
import com.pribevel.ps.database.entity.FaceAuthBean
import com.pribevel.psapp.R
import com.pribevel.psapp.databinding.ActivityFaceAuthenticationBinding
import com.pribevel.psapp.ui.dialog.DialogTextViewBuilder
import com.pribevel.psapp.ui.ext.ensureUsePay
import com.pribevel.psapp.ui.ext.toast
import com.pribevel.psapp.ui.face.FaceService
import com.pribevel.psapp.ui.face.FileUtil
import com.pribevel.psapp.ui.viewmodel.UseViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class FaceAuthenticationActivity :
    BaseActivity<ActivityFaceAuthenticationBinding>() {
    @Inject
    lateinit var faceAuthDao: FaceAuthDao

    @Inject
    lateinit var imageSelector: CommonImageSelector

    @Inject
    lateinit var progressDialog: ProgressDialog

    private val useViewModel: UseViewModel by viewModels()

    /**
     * Holds the resized copy of the chosen photo. It is null until a photo is picked or after
     * reset, and submission is refused while it is null.
     */
    private var file: File? = null

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("输入认证信息")
        binding.llRecode.setOnClickListener {
            ActivityHelper(this, FaceAuthHistoryActivity::class.java).startActivity()
        }
        binding.ivImage.setOnClickListener { selectPhoto() }
        // Reset clears the inputs and the photo, so the null check on file blocks submission until
        // a new photo is chosen.
        binding.tvRestart.setOnClickListener {
            binding.etName.setText("")
            binding.etIdNumber.setText("")
            binding.ivImage.setImageResource(R.drawable.empty)
            file = null
        }
        binding.tvConfirm.setOnClickListener {
            val name = binding.etName.text.toString()
            val idNumber = binding.etIdNumber.text.toString()
            // Fields are checked in order (name, ID, photo), and only the first failing one is
            // reported; whitespace-only input counts as empty.
            if (TextUtils.isEmpty(name.trim())) {
                toast("请输入认证者姓名")
            } else if (TextUtils.isEmpty(idNumber.trim())) {
                toast("请输入认证者身份证")
            } else if (file == null) {
                toast("请上传认证者照片")
            } else {
                DialogTextViewBuilder
                    .Builder(context, "确定认证信息无误？", "如果信息有误，则无法获取认证结果，请检查清楚！", "确定")
                    .twoButton("取消")
                    .listener(object : DialogTextViewBuilder.ListenerRealize() {
                        override fun oneClick() {
                            ensureUsePay(this@FaceAuthenticationActivity, FeatureEnum.IMAGE_EDIT_FACE_AUTH) {
                                launch {
                                    progressDialog.show("认证中，请稍后...")
                                    // The use is deducted before the service call, so it is taken
                                    // whatever the call returns.
                                    useViewModel.cutdownFeatureAmout(FeatureEnum.IMAGE_EDIT_FACE_AUTH.name, 1)
                                    val data = confirm(name, idNumber)
                                    progressDialog.dismiss()
                                    // A record is saved even when confirm returned null, which
                                    // getResultStatus turns into status 2; if reset cleared file
                                    // in the meantime, nothing is saved.
                                    file?.absolutePath?.let {
                                        saveData(it, getResultStatus(data), name, idNumber)
                                    }
                                }
                            }
                        }
                    })
                    .build(false)
            }
        }
    }

    private suspend fun confirm(name: String, idNumber: String): String? {
        // Declared outside the try so the catch can still return a response that arrived before a
        // later step threw.
        var result: String? = null
        return try {
            // Base64.DEFAULT inserts line breaks into the encoded photo; the file is read on the
            // calling dispatcher, and only the service call below moves to IO.
            val data = Base64.encodeToString(FileUtil.readFileByBytes(file?.absolutePath), Base64.DEFAULT)
            withContext(Dispatchers.IO) {
                result = FaceService.faceAuthentication(context, data, name, idNumber)
            }
            // The result screen opens only after the service call returned, possibly with null;
            // the raw response goes along as EXTRA_DATA with the inputs and the photo path.
            ActivityHelper(this, FaceAuthenticationResultActivity::class.java)
                .apply {
                    intent.putExtra("EXTRA_NAME", name)
                    intent.putExtra("EXTRA_ID_NUMBER", idNumber)
                    intent.putExtra("EXTRA_FILE", file?.absolutePath)
                    intent.putExtra("EXTRA_DATA", result)
                }.startActivity()
            result
        } catch (e: Exception) {
            e.printStackTrace()
            toast("提交失败，请重试")
            result
        }
    }

    private suspend fun saveData(file: String, status: Int, name: String, idNumber: String) {
        // Stores the resized photo path, the status code and the inputs, stamped with the current
        // time in milliseconds.
        faceAuthDao.insert(FaceAuthBean(file, status, name, idNumber, System.currentTimeMillis()))
    }

    // 0: verified with score >= 80, 1: verified with a lower score, 2: not verified or unreadable
    private fun getResultStatus(data: String?): Int {
        try {
            val result = JSONObject(data)
            if (result.has("result") && result.optJSONObject("result") != null) {
                val res = result.optJSONObject("result")
                val verifyStatus = res.optString("verify_status")
                // The score is parsed before the status is checked, so a missing or non-numeric
                // score throws and yields 2 even when verify_status is "0". For example,
                // verify_status "0" with score "85.5" gives 0, and with "72" gives 1.
                val score = res.optString("score").toDouble()
                if (verifyStatus == "0") {
                    return if (score >= 80) 0 else 1
                }
            }
            return 2
        } catch (e: Exception) {
            e.printStackTrace()
            return 2
        }
    }

    /**
     * Shows the current photo with 30-pixel rounded corners; does nothing while file is null.
     */
    private fun showSelectPhoto() {
        if (file != null) {
            Glide.with(context)
                .load(file)
                .transform(RoundedCorners(30))
                .into(binding.ivImage)
        }
    }

    private fun selectPhoto() {
        imageSelector.selectImage(this@FaceAuthenticationActivity) {
            // Only the first selected image is used; an empty selection leaves the current photo
            // unchanged.
            if (it.size > 0) {
                val file = FileUtils.getFile(context, it.first())
                if (file != null && file.exists()) {
                    // The photo is passed through FileUtil with 1920 and 1080, and the file at
                    // outPath, not the original, becomes the one submitted.
                    val outPath = FileUtil.changePhotoResolutionRatio(
                        context,
                        file.absolutePath,
                        1920,
                        1080
                    )
                    // On failure, the previously selected photo, if any, stays selected.
                    if (outPath == null || !File(outPath).exists()) {
                        toast("文件转换分辨率失败，请重试")
                        return@selectImage
                    }
                    this.file = File(outPath)
                    showSelectPhoto()
                } else {
                    toast("文件不存在")
                }
            }
        }
    }
}
