/*
 * Sets up the works tab: a ViewPager2 of two list pages whose tab labels come from titles.
 */
package com.pribevel.psapp.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.pribevel.psapp.databinding.FragmentZuopinBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Works tab: one tab per album list, edited images and face results.
 */
@AndroidEntryPoint
class ZuopinFragment : BaseFragment<FragmentZuopinBinding>() {
    private val titles = listOf("图片处理", "人脸特效")

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size

            // Position 0 is the edited-images list and any other position is the face list, so
            // titles and this branch must change together.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) TupianChuliListFragment() else FaceSwapperListFragment()
        }
        TabLayoutMediator(binding.tlTab, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
