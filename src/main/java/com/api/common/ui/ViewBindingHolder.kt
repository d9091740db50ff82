package com.api.common.ui

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.api.common.categories.viewBindingClass
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A view holder that binds its item view to VB, the ViewBinding type argument of the subclass.
 */
abstract class ViewBindingHolder<VB : ViewBinding>(view: View) : BaseViewHolder(view) {
    /**
     * Bound in the constructor through the static bind(View); fails when the item view lacks a
     * required child.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB = javaClass.viewBindingClass<VB>()
        .getMethod("bind", View::class.java)
        .invoke(null, view) as VB

    val context: Context
        get() = itemView.context
}
