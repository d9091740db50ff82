package com.xinlan.imageeditlibrary.editimage.fragment

import com.api.common.ui.HiltFragment
import com.xinlan.imageeditlibrary.editimage.EditImageActivity

/**
 * A page of the editor's tool pager. Only the current page is resumed, and resuming tells the
 * editor that this tool is the active one; the editor then resets the work space and calls
 * [onShow].
 */
abstract class BaseEditFragment : HiltFragment() {
    /**
     * The cast fails if any other activity hosts the fragment.
     */
    val editActivity: EditImageActivity
        get() = requireActivity() as EditImageActivity

    override fun onResume() {
        super.onResume()
        // The editor ignores a repeat report from the page already active, so onShow runs once per
        // activation.
        editActivity.onToolResumed(this)
    }

    /** Shows this tool's panel over the editor's current bitmap, with no pending change. */
    open fun onShow() {}

    /** Commits the pending change to the editor's bitmap; false when there is none. */
    open fun applyTool(): Boolean = false
}
