/*
 * Shows a QR code for the app's download link and lets the user share it. initData takes the URL
 * from cached config, falling back to the app name when the URL is blank. It then builds the QR
 * bitmap on a network IO thread and posts the result back to the UI thread. The share button sends
 * the bitmap as an image if it has been built by then, and otherwise sends the plain URL text.
 */
package com.pribevel.psapp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import com.api.common.dialog.ProgressDialog
import com.sl.network.AppExecutors
import com.sl.network.CacheUtils
import com.sl.network.constants.Constant
import com.sl.network.util.PublicUtil
import com.pribevel.psapp.databinding.ActivityShareBinding
import com.pribevel.psapp.util.ZxingUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShareActivity : BaseActivity<ActivityShareBinding>() {

    @Inject
    lateinit var progressDialog: ProgressDialog
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitle("分享应用")
        initData()
        initEvent()
    }

    lateinit var qrCodeBitmap: Bitmap

    lateinit var url: String
    private fun initData() {

        url = CacheUtils.getConfig(Constant.APP_DOWNLOAD_URL, "")
        if (url.trim() == "") {
            url = PublicUtil.getAppName(applicationContext)
        }
        progressDialog.show("加载中...")
        // The bitmap is built off the main thread. Only the UI-thread block touches the dialog and
        // the view.
        AppExecutors.runNetworkIO {
            qrCodeBitmap = ZxingUtils.createQRCodeBitmap(
                url,
                400,
                400,
                "UTF-8",
                "H",
                "1",
                Color.BLACK,
                Color.WHITE
            )!!
            AppExecutors.runOnUi {
                progressDialog.dismiss()
                if (qrCodeBitmap != null) {
                    binding.imgQRCode.setImageBitmap(qrCodeBitmap)
                }
            }
        }

    }

    private fun initEvent() {
        binding.btnShare.setOnClickListener {
            // qrCodeBitmap is assigned asynchronously, so a tap before it is ready falls back to
            // sharing the text.
            if (::qrCodeBitmap.isInitialized) {
                shareImg(this, "分享应用", qrCodeBitmap)
            } else {
                shareText(this, "分享应用", url)
            }
        }
    }


    fun shareImg(ctx: Context, title: String?, bitmap: Bitmap?) {
        // The bitmap is first inserted into the MediaStore image collection. The returned content
        // URI string is what the receiving app gets through EXTRA_STREAM.
        val uri =
            Uri.parse(MediaStore.Images.Media.insertImage(ctx.contentResolver, bitmap, null, null))
        //分享图片
        val intent = Intent()
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_SEND
        intent.type = "image/*"//分享发送的数据类型
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        ctx.startActivity(Intent.createChooser(intent, title))
    }

    fun shareText(ctx: Context, title: String?, content: String?) {
        //分享文字
        val intent = Intent()
        intent.setAction(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_TEXT, content)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(Intent.createChooser(intent, title))

    }
}
