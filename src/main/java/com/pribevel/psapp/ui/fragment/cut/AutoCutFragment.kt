package com.pribevel.psapp.ui.fragment.cut

import com.api.common.ui.HiltFragment
import com.pribevel.psapp.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Automatic cut-out page of CutActivity (fragment_auto_cut).
 */
@AndroidEntryPoint
class AutoCutFragment : HiltFragment(R.layout.fragment_auto_cut)
