/*
 * Shows the outcome of one face authentication request. The name, ID number, image path and raw
 * response JSON arrive as intent extras. The first three are shown as given, and the JSON decides
 * the result text and badge. A response with a result object is judged by verify_status and score,
 * one without it by its error code and message, and any parse failure ends in error().
 */
package com.pribevel.psapp.ui.activity

import android.os.Bundle
import com.api.common.imageselector.module.CommonImageSelector
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pribevel.psapp.R
import com.pribevel.psapp.databinding.ActivityFaceAuthenticationResultBinding
import com.pribevel.psapp.ui.face.FaceService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
class FaceAuthenticationResultActivity : BaseActivity<ActivityFaceAuthenticationResultBinding>() {

    @Inject
    lateinit var imageSelector: CommonImageSelector

    override fun initView(savedInstanceState: Bundle?) {

        setTitle("认证结果")

        val name = intent.getStringExtra("EXTRA_NAME")
        val idNumber = intent.getStringExtra("EXTRA_ID_NUMBER")
        val file = intent.getStringExtra("EXTRA_FILE")
        val data = intent.getStringExtra("EXTRA_DATA")


        binding.tvName.setText(name)
        binding.tvIdNumber.setText(idNumber)
        Glide.with(getContext()).load(file).transform(RoundedCorners(40)).into(binding.ivImage)

        binding.tvConfirm.setOnClickListener { finish() }
        try {
            val json = JSONObject(data)
            // A result key that is present but not a JSON object, such as null, is handled like an
            // error response.
            if (json.has("result") && json.optJSONObject("result") != null) {
                val result = json.optJSONObject("result")
                val verifyStatus = result.optString("verify_status")
                val score = result.optString("score").toDouble()
                if (verifyStatus == "0") {
                    // The threshold is inclusive: a score of 80 counts as the same person, 79.9
                    // does not.
                    if (score >= 80.0) {
                        binding.tvResult.setText("该认证者信息与人像为同一人")
                        binding.tvResult.setBackgroundResource(R.drawable.face_authentication_result1)

                    } else {
                        binding.tvResult.setText("该认证者信息与人像不是同一人")
                        binding.tvResult.setBackgroundResource(R.drawable.face_authentication_result2)

                    }
                } else if (verifyStatus == "1") {
                    binding.tvResult.setText("身份证号与姓名不匹配或该身份证号不存在")
                    binding.tvResult.setBackgroundResource(R.drawable.face_authentication_result3)
                } else if (verifyStatus == "2") {
                    binding.tvResult.setText("公安网图片不存在或质量过低")
                    binding.tvResult.setBackgroundResource(R.drawable.face_authentication_result3)
                } else {
                    // Any verify_status other than 0, 1 or 2 gets the same generic message as a
                    // parse failure.
                    error()
                }
            } else {
                binding.tvResult.setText(FaceService.getErrorMsg(json.optString("error_code"), json.optString("error_msg")))
                binding.tvResult.setBackgroundResource(R.drawable.face_authentication_result3)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Malformed response JSON also ends up here.
            error()
        }
    }

    /**
     * Shared fallback that puts the result-unavailable text on the third badge.
     */
    private fun error(){
        binding.tvResult.setText("认证信息结果无法获取，检查后重新提交")
        binding.tvResult.setBackgroundResource(R.drawable.face_authentication_result3)
    }

}
