/*
 * Runs one of two remote face operations on a user photo and saves the returned image, showing a
 * loading state until it is done. initView reads the bundle extras, previews the input, and starts
 * a coroutine that calls faceSwapper when type is 0 or faceChangeAgeGender when type is 1. Each
 * call stores the base64 result in imageBase64 and passes it to saveResultPhoto. saveResultPhoto
 * writes a file, adds it to the album and opens FaceSwapperResultActivity. When that screen
 * returns RESULT_OK, this activity finishes with RESULT_OK too. isGetResult is shared with
 * onBackPressed and decides whether leaving needs confirmation.
 */
package com.pribevel.psapp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.api.common.categories.launch
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pribevel.ps.database.entity.FaceTemplateBean
import com.pribevel.psapp.databinding.ActivityFaceSwapperLoadingBinding
import com.pribevel.psapp.module.ImageChangeAgeGenderMode
import com.pribevel.psapp.ui.dialog.DialogTextViewBuilder
import com.pribevel.psapp.ui.ext.toast
import com.pribevel.psapp.ui.face.FaceService
import com.pribevel.psapp.ui.face.FileUtil
import com.pribevel.psapp.ui.viewmodel.PsAlbumViewModel
import com.pribevel.psapp.ui.viewmodel.UseViewModel
import com.pribevel.psapp.util.ImageUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

@AndroidEntryPoint
@SuppressLint("CheckResult")
class FaceSwapperLoadingActivity : Hilt_FaceSwapperLoadingActivity(){
    val psAlbumViewModel: PsAlbumViewModel by viewModels()
    private val useViewModel: UseViewModel by viewModels()
    /**
     * The user's face photo. Both operations send it, and the type 1 preview shows it.
     */
    var file: File? = null
    var bean: FaceTemplateBean? = null
    /**
     * 0 selects the template merge and 1 selects the age/gender edit. Any other value starts
     * neither request.
     */
    var type = 0
    var age = 0
    var mode = 0
    /**
     * Set only when a response passes the success check. The restart button reuses it, so a retry
     * saves again without a new request.
     */
    var imageBase64: String? = null
    /**
     * Set to true as soon as a remote call returns, even if the reply is null or an error. It
     * stays false if an exception is thrown first.
     */
    var isGetResult = false
    var featureEnumName: String? = null
    /**
     * Registered at construction, which is required for activity result launchers. An OK result
     * from the result screen is passed back to this activity's caller.
     */
    private val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        title = "合成中..."
        // Without this bundle no request runs, and only the restart listener is set up.
        val data = intent.getBundleExtra("EXTRA_DATA")
        if (data != null) {
            bean = data.getParcelable("EXTRA_DATA")
            file = File(data.getString("EXTRA_URL"))
            featureEnumName = data.getString("EXTRA_FEATURE")
            type = data.getInt("EXTRA_TYPE", 0)
            age = data.getInt("EXTRA_AGE", 0)
            // Falls back to MODE_MAN's mode value when "EXTRA_ID" is missing.
            mode = data.getInt(
                "EXTRA_ID",
                ImageChangeAgeGenderMode.MODE_MAN.mode
            )
            showSelectPhoto()
            launch {
                if (type == 0) {
                    faceSwapper()
                } else if (type == 1) {
                    faceChangeAgeGender()
                }
                // Runs after the chosen operation returns, whether it succeeded or failed, because
                // both methods catch Exception themselves.
                featureEnumName?.let {
                    useViewModel.cutdownFeatureAmout(it, 1)

                }
            }

        }
        // Shows the loading views again and retries only the save step with the imageBase64
        // already stored.
        binding.tvRestart.setOnClickListener {
            binding.tvTip1.visibility = View.VISIBLE
            binding.spinKit.visibility = View.VISIBLE
            binding.tvTip2.visibility = View.VISIBLE
            binding.tvRestart.visibility = View.GONE
            saveResultPhoto()
        }
    }

    /**
     * Sends the photo with mode and age to FaceService.facePropertyEdit. The image comes back
     * under "result" as "image".
     */
    private suspend fun faceChangeAgeGender() {
        try {
            val selectFaceBase64Code =
                Base64.encodeToString(FileUtil.readFileByBytes(file?.absolutePath), Base64.DEFAULT)
            // The network call runs on the IO dispatcher. The view changes after it run back on
            // the coroutine's original context.
            val result = withContext(Dispatchers.IO) {
                FaceService.facePropertyEdit(context, selectFaceBase64Code, mode, age)
            }
            binding.tvTip1.visibility = View.GONE
            binding.spinKit.visibility = View.GONE
            binding.tvTip2.visibility = View.GONE
            isGetResult = true
            if (result == null) {
                toast("请求失败，请重试")
                error()
                return
            }
            val json = JSONObject(result)
            // Success needs error_code equal to "0", a "result" object and a non-empty image.
            // optString returns "" for a missing key, so a missing error_code counts as failure.
            if (json.optString("error_code") == "0" && json.optJSONObject("result") != null && !TextUtils.isEmpty(
                    json.optJSONObject("result")
                        ?.optString("image")
                )
            ) {
                imageBase64 = json.optJSONObject("result")?.optString("image")
                saveResultPhoto()
            } else {
                error()
                // Shows the service message mapped by FaceService.getErrorMsg. Pressing its single
                // button closes the activity.
                DialogTextViewBuilder.Builder(
                    context, "合成提示",
                    FaceService.getErrorMsg(
                        json.optString("error_code"),
                        json.optString("error_msg")
                    ), "我知道了"
                )
                    .listener(object : DialogTextViewBuilder.ListenerRealize() {
                        override fun oneClick() {
                            super.oneClick()
                            finish()
                        }
                    }).build(true)
            }

        } catch (e: Exception) {
            // Any failure while reading, encoding, calling or parsing lands here and shows the
            // failure text.
            e.printStackTrace()
            toast("提交失败，请重试")
            error()
        }
    }

    /**
     * Sends the template and the user photo to FaceService.faceMerge. Success is judged the same
     * way as in faceChangeAgeGender, but the image key is "merge_image".
     */
    private suspend fun faceSwapper() {
        try {
            // When defaultTemplate is 1, the template path is an asset path and is read as a
            // bitmap. Otherwise it is a file path and its raw bytes are encoded.
            val templateBase64Code = if (bean?.defaultTemplate == 1) {
                FileUtil.bitmapToBase64(
                    FileUtil.getImageFromAssetsFile(
                        context,
                        bean?.path
                    )
                )
            } else {
                Base64.encodeToString(
                    FileUtil.readFileByBytes(bean?.path),
                    Base64.DEFAULT
                )
            }
            val selectFaceBase64Code =
                Base64.encodeToString(
                    FileUtil.readFileByBytes(file?.absolutePath),
                    Base64.DEFAULT
                )
            val result = withContext(Dispatchers.IO) {
                FaceService.faceMerge(context, templateBase64Code, selectFaceBase64Code)
            }
            binding.tvTip1.visibility = View.GONE
            binding.spinKit.visibility = View.GONE
            binding.tvTip2.visibility = View.GONE
            isGetResult = true
            if (result == null) {
                toast("请求失败，请重试")
                error()
                return
            }
            val json = JSONObject(result)
            if (json.optString("error_code") == "0" && json.optJSONObject("result") != null && !TextUtils.isEmpty(
                    json.optJSONObject("result")
                        ?.optString("merge_image")
                )
            ) {
                imageBase64 = json.optJSONObject("result")?.optString("merge_image")
                saveResultPhoto()
            } else {
                error()
                DialogTextViewBuilder.Builder(
                    context, "合成提示",
                    FaceService.getErrorMsg(
                        json.optString("error_code"),
                        json.optString("error_msg")
                    ), "我知道了"
                )
                    .listener(object : DialogTextViewBuilder.ListenerRealize() {
                        override fun oneClick() {
                            super.oneClick()
                            finish()
                        }
                    }).build(true)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            toast("提交失败，请重试")
            error()
        }

    }

    /**
     * Shows only the failure text. The restart button is not shown.
     */
    private fun error() {
        binding.tvTip1.setVisibility(View.VISIBLE)
        binding.tvTip1.setText("合成失败，请返回重试")
    }

    /**
     * Decodes imageBase64 into a new path from FileUtil.getPhotoFilePath. If decoding fails, the
     * restart button is offered instead of the result screen.
     */
    private fun saveResultPhoto() {
        val localPhotoPath = FileUtil.getPhotoFilePath(context)
        // Type 1 results go through the local decoder, which stamps a text label on the image.
        // Type 0 results are saved unchanged by FileUtil.
        val isSave = if (type == 1) {
            decoderBase64File(imageBase64, localPhotoPath)
        } else {
            FileUtil.decoderBase64File(imageBase64, localPhotoPath)
        }
        if (isSave) {
            // addPsFaceAlbum is called inside a coroutine, and the album update, toast and
            // navigation follow it in order.
            launch {
                psAlbumViewModel.addPsFaceAlbum(localPhotoPath)
                com.xinlan.imageeditlibrary.editimage.utils.FileUtil.ablumUpdate(context, localPhotoPath)
                Toast.makeText(context, "已保存到系统相册", Toast.LENGTH_SHORT).show()
                myActivityLauncher.launch(
                    Intent(
                        context,
                        FaceSwapperResultActivity::class.java
                    ).putExtra(
                        "EXTRA_DATA",
                        localPhotoPath
                    )
                )
            }
        } else {
            // Hides the loading views and shows restart, so the user can retry saving the same
            // result.
            toast("合成照片保存失败，请重试")
            binding.tvTip1.setVisibility(View.GONE)
            binding.spinKit.setVisibility(View.GONE)
            binding.tvTip2.setVisibility(View.GONE)
            binding.tvRestart.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Decodes the base64 string to a bitmap and draws the label at the bottom right. It returns
     * whatever saveBitmap2file returns. Only IOException is turned into false.
     */
    private fun decoderBase64File(
        base64Code: String?,
        savePath: String?
    ): Boolean {
        return try {
            val buffer = Base64.decode(base64Code, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.size)
            FileUtil.saveBitmap2file(
                ImageUtil.drawTextToRightBottom(
                    context, bitmap,
                    "AI生成", 8, Color.WHITE, 4, 4
                ), savePath
            )
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Previews the template for type 0 or the user's photo for type 1. Both use a center crop with
     * 60-pixel rounded corners.
     */
    private fun showSelectPhoto() {
        if (type == 0 && bean != null) {
            val options: RequestOptions =
                RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(60)))
            val manager = Glide.with(context)
            val builder = if (bean!!.defaultTemplate == 1) {
                manager.load("file:///android_asset/" + bean!!.path)
            } else {
                manager.load(bean!!.path)
            }
            builder.apply(options).into(binding.ivImage)
        } else if (type == 1 && file != null) {
            val options: RequestOptions =
                RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(60)))
            Glide.with(context).load(file).apply(options).into(binding.ivImage)
        }
    }

    /**
     * Before a result arrives, back opens a two-button confirm dialog, and only its first button
     * finishes the activity. After that, back behaves normally.
     */
    override fun onBackPressed() {
        if (!isGetResult) {
            DialogTextViewBuilder.Builder(
                context, "退出提示",
                "退出当前页面将不再继续进行，再次操作需重新收费，是否退出？", "退出"
            )
                .twoButton("取消")
                .listener(object : DialogTextViewBuilder.ListenerRealize() {
                    override fun oneClick() {
                        super.oneClick()
                        finish()
                    }
                }).build(true)
        } else {
            super.onBackPressed()
        }
    }

}
