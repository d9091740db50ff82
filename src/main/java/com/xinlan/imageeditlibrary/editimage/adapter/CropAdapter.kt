/*
 * List adapter that shows each RatioItem's label and icon in item_crop, colouring both with the
 * accent colour when the item is selected and white otherwise.
 */
package com.xinlan.imageeditlibrary.editimage.adapter

import com.api.common.categories.color
import com.api.common.categories.setTint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xinlan.imageeditlibrary.R
import com.xinlan.imageeditlibrary.databinding.ItemCropBinding
import com.xinlan.imageeditlibrary.editimage.model.RatioItem

class CropAdapter : BaseQuickAdapter<RatioItem, CropHolder>(R.layout.item_crop) {
    override fun convert(holder: CropHolder, item: RatioItem) {
        holder.binding.name.text = item.text
        holder.binding.icon.setImageResource(item.icon)
        // Both branches set the text colour and the tint, so a recycled row never keeps the
        // colours of the item it showed before; selection lives only in item.isSelect, so callers
        // change that flag and refresh the row.
        if (item.isSelect) {
            holder.binding.name.setTextColor(context.color(com.api.common.R.color.colorAccent))
            holder.binding.icon.setTint(com.api.common.R.color.colorAccent)
        } else {
            holder.binding.name.setTextColor(context.color(com.api.common.R.color.white))
            holder.binding.icon.setTint(com.api.common.R.color.white)
        }
    }
}
