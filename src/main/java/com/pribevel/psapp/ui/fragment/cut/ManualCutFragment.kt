package com.pribevel.psapp.ui.fragment.cut

import com.api.common.ui.HiltFragment
import com.pribevel.psapp.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Manual cut-out page of CutActivity (fragment_manual_cut).
 */
@AndroidEntryPoint
class ManualCutFragment : HiltFragment(R.layout.fragment_manual_cut)
