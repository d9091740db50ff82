package com.api.common.zjz.ui.activity

import com.api.common.ui.BaseActivity
import com.api.common.zjz.databinding.ActivityMakeZjzBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Making an ID photo: the photo size, a sample portrait and the button to choose a photo.
 */
@AndroidEntryPoint
class MakeZjzActivity : BaseActivity<ActivityMakeZjzBinding>()
