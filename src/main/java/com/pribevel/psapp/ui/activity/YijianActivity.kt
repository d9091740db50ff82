/*
 * Runs a feedback form that validates the phone number and message and then simulates submission.
 * After a 1.2 second delay under a progress dialog, it clears both fields and thanks the user; no
 * network call is made here. A counter under the message shows its current length.
 */
package com.pribevel.psapp.ui.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.api.common.categories.toast
import com.api.common.dialog.ProgressDialog
import com.pribevel.psapp.databinding.ActivityYijianBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class YijianActivity : BaseActivity<ActivityYijianBinding>() {

    @Inject
    lateinit var progressDialog: ProgressDialog
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitle("意见反馈")
        binding.llSubmit.setOnClickListener {
            // Checks run in order: empty phone, then empty message, then a phone length other than
            // 11, each with its own toast. For example, a 10-digit phone with a message fails only
            // the last check.
            val phone = binding.etPhone.text.toString().trim()
            if (phone == "") {
                toast("请输入手机号码")
                return@setOnClickListener
            }
            if (binding.etContent.text.toString().trim() == "") {
                toast("请输你的反馈内容")
                return@setOnClickListener
            }
            if (phone.length != 11) {
                toast("请输入正确的手机号码")
                return@setOnClickListener
            }
            progressDialog.show("加载中...")
            Handler().postDelayed(Runnable {
                progressDialog.dismiss()
                binding.etContent.setText("")
                binding.etPhone.setText("")
                toast("已提交，感谢您的支持，我们会做的更好。")
            }, 1200)

        }
        binding.etContent.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                // Shows the length after each edit; for example, 35 characters gives "35/200".
                binding.tvInputNumber.text="${s.length}/200"
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
    }
}
