package com.api.common.ui

import androidx.viewbinding.ViewBinding

/**
 * What a host (e.g. a pager) calls on its page fragments.
 */
interface UIFragment<VB : ViewBinding> {
    /** Called when the page becomes the visible one. */
    fun onFragmentShow()

    /**
     * Lets the host reach the fragment itself through the interface.
     */
    fun currentFragment(): BaseFragment<VB>
}
