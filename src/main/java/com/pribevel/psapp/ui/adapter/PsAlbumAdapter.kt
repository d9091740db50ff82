/*
 * Shows each PsAlbum as a picture that Glide loads from the album's path into the row's image
 * view.
 */
package com.pribevel.psapp.ui.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribevel.ps.database.entity.PsAlbum
import com.pribevel.psapp.R

class PsAlbumAdapter :
    BaseQuickAdapter<PsAlbum, PsAlbumHolder>(R.layout.item_ps_album){
    override fun convert(holder: PsAlbumHolder, item: PsAlbum) {
        // The options are rebuilt on every bind. CenterCrop runs before RoundedCorners, so the
        // 34-pixel corner radius is applied to the already cropped image.
        val options = RequestOptions()
            .transform(
                MultiTransformation(
                CenterCrop(),
                RoundedCorners(34)
                )
            )
        Glide.with(context)
            .load(item.path)
            .apply(options)
            .into(holder.binding.ivImage)
    }
}
