/*
 * Main menu page of the editor's tool pager, at page index 0. Each button calls setMode with its
 * tool's code, which moves the pager to that page; the tool's fragment then resumes and registers
 * itself with the editor. The menu holds no state, and because it keeps the base applyTool,
 * applying here commits nothing.
 */
package com.xinlan.imageeditlibrary.editimage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.xinlan.imageeditlibrary.databinding.FragmentEditImageMainMenuBinding
import com.xinlan.imageeditlibrary.editimage.EditImageActivity
import dagger.hilt.android.AndroidEntryPoint

/** The editor's main menu: one button per tool. */
@AndroidEntryPoint
class MainMenuFragment : BaseEditFragment() {
    private lateinit var binding: FragmentEditImageMainMenuBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditImageMainMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button is paired with a mode code, and the code is also the pager's page index, so
        // a code must match its page in the editor's adapter.
        mapOf(
            binding.btnStickers to EditImageActivity.MODE_STICKERS,
            binding.btnFilter to EditImageActivity.MODE_FILTER,
            binding.btnCrop to EditImageActivity.MODE_CROP,
            binding.btnRotate to EditImageActivity.MODE_ROTATE,
            binding.btnText to EditImageActivity.MODE_TEXT,
            binding.btnPaint to EditImageActivity.MODE_PAINT,
            binding.btnBeauty to EditImageActivity.MODE_BEAUTY
        ).forEach { (button, mode) -> button.setOnClickListener { editActivity.setMode(mode) } }
    }
}
