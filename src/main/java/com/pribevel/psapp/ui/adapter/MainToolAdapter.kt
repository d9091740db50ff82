/*
 * Fills each item_main_tool row by putting the MainTool's name into its name text; no other field
 * of the item is shown.
 */
package com.pribevel.psapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribevel.psapp.R
import com.pribevel.psapp.ui.fragment.MainTool

class MainToolAdapter :
    BaseQuickAdapter<MainTool, MainToolHolder>(R.layout.item_main_tool){
    override fun convert(holder: MainToolHolder, item: MainTool) {
        holder.binding.tvName.text = item.name
    }
}
