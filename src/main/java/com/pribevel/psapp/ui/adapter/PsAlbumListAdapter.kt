/*
 * Binds one day's group of albums: the nested grid gets the group's albums, and the header shows
 * the month and day taken from the group's day string.
 */
package com.pribevel.psapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribevel.psapp.R
import com.pribevel.psapp.ui.bean.PsAlbumList

class PsAlbumListAdapter :
    BaseQuickAdapter<PsAlbumList, PsAlbumListHolder>(R.layout.item_ps_album_list){
    override fun convert(holder: PsAlbumListHolder, item: PsAlbumList) {
        holder.adapter.setList(item.albums)
        holder.bindingPsAlbumList(item)
        // day is expected as "yyyy-MM-dd"
        val parts = item.day.split("-")
        // The day string is split on "-". Three parts give the month and day text exactly as
        // written, keeping any leading zeros; any other count shows "--" in both fields.
        if (parts.size == 3) {
            val month = parts[1]
            val day = parts[2]
            holder.binding.tvDay.text = "${day}日"
            holder.binding.tvMonth.text = "${month}月"
        } else {
            holder.binding.tvDay.text = "--"
            holder.binding.tvMonth.text = "--"
        }
    }
}
