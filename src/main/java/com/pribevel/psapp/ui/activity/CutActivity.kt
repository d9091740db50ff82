package com.pribevel.psapp.ui.activity

import com.pribevel.psapp.databinding.ActivityCutBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Cut-out screen: the first commit holds only its layout (ActivityCutBinding), no behaviour, so it
 * just shows that layout.
 */
@AndroidEntryPoint
class CutActivity : BaseActivity<ActivityCutBinding>()
