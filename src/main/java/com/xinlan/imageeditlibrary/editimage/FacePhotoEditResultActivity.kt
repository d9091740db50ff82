/*
 * Shows an edited image whose file path comes in as the "path" extra and lets the user share that
 * file or close the screen. A launcher is registered that passes RESULT_OK back to this screen's
 * caller and finishes when the screen it starts returns OK.
 */
package com.xinlan.imageeditlibrary.editimage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.api.common.categories.shareImageFiles
import com.bumptech.glide.Glide
import com.jaeger.library.StatusBarUtil
import com.xinlan.imageeditlibrary.databinding.ActivityPhotoEditResultBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class FacePhotoEditResultActivity:FacePhotoEditResultActivityHelper()
{
    var path:String? = null
    var type:Int = 0

    private val myActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Makes the status bar fully transparent over the root layout so the image can reach the
        // top edge.
        StatusBarUtil.setTranslucentForImageView(this, 0, getBinding().constraintlayout)


        type = intent.getIntExtra("type", 0)
        path = intent.getStringExtra("path")

        // With no path the image view stays empty, and the share button does nothing.
        if(path != null){
            Glide.with(context).load(path).into(getBinding().ivImage)
        }

        getBinding().tvShare.setOnClickListener {
            // Copies the mutable property into a local so the null check smart-casts it.
            val path = path
            if(path != null){
                shareImageFiles(this@FacePhotoEditResultActivity,ArrayList<File>().apply {
                    add(File(path))
                })
            }
        }
        getBinding().tvConfirm.setOnClickListener {
            finish()
        }
    }
}
