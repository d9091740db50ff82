package com.api.common.zjz.ui.activity

import com.api.common.ui.BaseActivity
import com.api.common.zjz.databinding.ActivityMakeZjzBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows activity_make_zjz; the first commit gives this screen no behaviour.
 */
@AndroidEntryPoint
class MakeZjzActivity : BaseActivity<ActivityMakeZjzBinding>()
