/*
 * Ties ViewBindingHolder to the ItemCropBinding layout and declares no members of its own.
 */
package com.xinlan.imageeditlibrary.editimage.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.xinlan.imageeditlibrary.databinding.ItemCropBinding

class CropHolder(view: View) : ViewBindingHolder<ItemCropBinding>(view)
