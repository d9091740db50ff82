/*
 * Lists the face swapper albums and opens an album's images in a viewer when one is clicked. The
 * view model loads the albums, and its psAlbumList LiveData fills the adapter. Clicks arrive as
 * PsAlbumClickEvent over EventBus, which the fragment is registered with from onCreate until
 * onDestroy.
 */
package com.pribevel.psapp.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.common.categories.launch
import com.api.common.imageselector.module.CommonImageSelector
import com.api.common.ui.module.CommonUI
import com.pribevel.psapp.databinding.FragmentTupianChuliListBinding
import com.pribevel.psapp.module.ImageEdit
import com.pribevel.psapp.ui.adapter.PsAlbumListAdapter
import com.pribevel.psapp.ui.event.PsAlbumClickEvent
import com.pribevel.psapp.ui.viewmodel.PsAlbumViewModel
import com.obleren.imgview.module.ImgView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class FaceSwapperListFragment : PsBaseListFragment() {
    val psAlbumViewModel: PsAlbumViewModel by viewModels()
    val adapter = PsAlbumListAdapter()

    @Inject
    lateinit var imgView: ImgView

    @Inject
    lateinit var commonUI: CommonUI

    @Inject
    lateinit var imageSelector: CommonImageSelector

    @Inject
    lateinit var imageEdit: ImageEdit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, paired with unregister in onDestroy, keeps the subscription for the
        // fragment's whole life rather than just its view's.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(context)
        adapter.setEmptyView(commonUI.emptyView {  })
    }

    override fun loadData() {
        super.loadData()
        // Each emitted list replaces the adapter's rows as a whole.
        psAlbumViewModel.psAlbumList.observe(this) { adapter.setList(it) }
        psAlbumViewModel.loadFaceSwapperAlbumListAndObserve()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPsAlbumClickEvent(event: PsAlbumClickEvent) {
        // The identity check ignores events whose album list is not one of this adapter's own
        // items.
        if (adapter.data.none { it === event.psAlbumList }) return
        launch {
            // The event's position and the album's image paths are handed to the viewer.
            imgView.showImages(event.position, event.psAlbumList.albums.map { it.path })
        }
    }
}
