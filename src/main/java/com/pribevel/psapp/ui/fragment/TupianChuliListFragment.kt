package com.pribevel.psapp.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.common.ui.module.CommonUI
import com.pribevel.psapp.ui.adapter.PsAlbumListAdapter
import com.pribevel.psapp.ui.event.PsAlbumClickEvent
import com.pribevel.psapp.ui.viewmodel.PsAlbumViewModel
import com.obleren.imgview.module.ImgView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Works tab list of the edited images (the album rows that are not face results), grouped by day;
 * tapping an image opens the image browser on that day's images.
 */
@AndroidEntryPoint
class TupianChuliListFragment : PsBaseListFragment() {
    val psAlbumViewModel: PsAlbumViewModel by viewModels()
    val adapter = PsAlbumListAdapter()

    @Inject
    lateinit var imgView: ImgView

    @Inject
    lateinit var commonUI: CommonUI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        adapter.setEmptyView(commonUI.emptyView { })
    }

    override fun loadData() {
        super.loadData()
        psAlbumViewModel.psAlbumList.observe(this) { adapter.setList(it) }
        // Switches the view model to the edited-image rows. The grouped list reaches the adapter
        // through the observer above.
        psAlbumViewModel.loadPsAlbumListAndObserve()
    }

    /** Taps on this list's own rows open the image browser on that day's images. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPsAlbumClickEvent(event: PsAlbumClickEvent) {
        // Every registered list receives every PsAlbumClickEvent. The identity check keeps only
        // events carrying one of this adapter's own day lists.
        if (adapter.data.none { it === event.psAlbumList }) return
        imgView.showImages(event.position, event.psAlbumList.albums.map { it.path })
    }
}
