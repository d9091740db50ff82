package com.pribevel.psapp.ui.fragment

import com.pribevel.psapp.databinding.FragmentTupianChuliListBinding

/**
 * Base of the album list fragments: one recycler (FragmentTupianChuliListBinding).
 */
abstract class PsBaseListFragment : BaseFragment<FragmentTupianChuliListBinding>()
