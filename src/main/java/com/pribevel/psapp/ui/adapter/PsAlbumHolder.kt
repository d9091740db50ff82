/*
 * Row holder typed to ItemPsAlbumBinding, built from the album item's view.
 */
package com.pribevel.psapp.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.pribevel.psapp.databinding.ItemPsAlbumBinding

class PsAlbumHolder(view: View) : ViewBindingHolder<ItemPsAlbumBinding>(view)
