/*
 * Holds one day's group and hosts a three-column grid of album images. A tap on an image posts a
 * PsAlbumClickEvent on the default EventBus with the tapped position and the bound group.
 */
package com.pribevel.psapp.ui.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.api.common.ui.ViewBindingHolder
import com.pribevel.psapp.R
import com.pribevel.psapp.databinding.ItemPsAlbumListBinding
import com.pribevel.psapp.ui.bean.PsAlbumList
import com.pribevel.psapp.ui.event.PsAlbumClickEvent
import org.greenrobot.eventbus.EventBus

class PsAlbumListHolder(view: View): ViewBindingHolder<ItemPsAlbumListBinding>(view) {
    var item: PsAlbumList? = null
    val adapter = PsAlbumAdapter()
    init {
        binding.childRecycler.adapter = adapter
        binding.childRecycler.layoutManager = GridLayoutManager(context, 3)

        adapter.addChildClickViewIds(R.id.iv_image)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val albumList = item
            if (albumList != null) {
                EventBus.getDefault().post(PsAlbumClickEvent(position, albumList))
            }
        }
    }

    fun bindingPsAlbumList(item: PsAlbumList) {
        this.item = item
    }
}
