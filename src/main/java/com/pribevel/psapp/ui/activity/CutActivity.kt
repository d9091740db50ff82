package com.pribevel.psapp.ui.activity

import com.pribevel.psapp.databinding.ActivityCutBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Cut-out screen: the image with its undo / redo buttons above and the automatic and manual
 * cut-out pages below.
 */
@AndroidEntryPoint
class CutActivity : BaseActivity<ActivityCutBinding>()
