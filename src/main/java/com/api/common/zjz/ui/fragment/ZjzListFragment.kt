package com.api.common.zjz.ui.fragment

import com.api.common.ui.HiltFragment
import com.api.common.zjz.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The list of ID photos (fragment_zjz_list).
 */
@AndroidEntryPoint
class ZjzListFragment : HiltFragment(R.layout.fragment_zjz_list)
