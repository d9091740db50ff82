package com.api.common.categories

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Builds a material dialog with block and shows it.
 */
fun Fragment.showMaterialDialog(block: MaterialDialog.() -> Unit): MaterialDialog {
    // requireContext throws IllegalStateException when the fragment is not attached.
    return MaterialDialog(requireContext()).show(block)
}
