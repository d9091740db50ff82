/*
 * Fills the about screen with the app's name, version and icon, all read from the running app's
 * own package through helper functions.
 */
package com.pribevel.psapp.ui.activity

import android.os.Bundle
import com.api.common.categories.getAppIcon
import com.api.common.categories.getAppName
import com.api.common.categories.getVersionName
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pribevel.psapp.databinding.ActivityGuanyuBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuanyuActivity : BaseActivity<ActivityGuanyuBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        title = "关于我们"
        binding.tvAppName.text = getAppName(context)
        // The version name gets a "V " prefix, so version name 1.2 shows as "V 1.2".
        binding.tvAppDesc.text = "V ${getVersionName(context)}"
        // RoundedCorners(8) clips the loaded icon to corners with an 8 pixel radius.
        Glide.with(this).load(getAppIcon(context)).transform(RoundedCorners(8)).into(binding.icon)
    }
}
