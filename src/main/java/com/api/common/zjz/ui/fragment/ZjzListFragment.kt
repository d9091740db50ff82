package com.api.common.zjz.ui.fragment

import com.api.common.ui.HiltFragment
import com.api.common.zjz.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows fragment_zjz_list; the first commit gives this screen no behaviour.
 */
@AndroidEntryPoint
class ZjzListFragment : HiltFragment(R.layout.fragment_zjz_list)
