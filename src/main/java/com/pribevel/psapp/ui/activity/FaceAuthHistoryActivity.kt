/*
 * Shows every stored face authentication record in a vertical list. The screen first attaches an
 * empty adapter. showData then reads all records from the injected DAO inside launch and swaps
 * them into the adapter with one full refresh. The nested adapter turns each record into a row: a
 * cropped, rounded thumbnail, a status badge, the name, the ID number and a formatted creation
 * time.
 */
package com.pribevel.psapp.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.common.categories.launch
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sl.network.TimeUtils
import com.pribevel.ps.database.dao.FaceAuthDao
import com.pribevel.ps.database.entity.FaceAuthBean
import com.pribevel.psapp.R
import com.pribevel.psapp.databinding.ActivityFaceAuthHistoryBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FaceAuthHistoryActivity : BaseActivity<ActivityFaceAuthHistoryBinding>() {

    @Inject
    lateinit var faceAuthDao: FaceAuthDao
    /**
     * Starts empty so the list can be attached in initView before any records are loaded.
     */
    private var adapter: RecyclerAdapter = RecyclerAdapter(R.layout.item_face_auth_history, arrayListOf())
    override fun initView(savedInstanceState: Bundle?) {

        setTitle("认证历史记录")
        binding.mRecyclerView.layoutManager = LinearLayoutManager(getContext())
        binding.mRecyclerView.adapter = adapter

        showData()
    }

    // The adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_SETTER")
    private fun showData() {
        launch {
            // Copies the DAO result into a mutable list so the adapter gets a list it can change.
            val list = faceAuthDao.getAll().toMutableList()
            adapter.data = list
            // The whole list is replaced, so a full data-set refresh is used rather than per-item
            // updates.
            adapter.notifyDataSetChanged()
        }
    }

    class RecyclerAdapter(layoutResId: Int, data: ArrayList<FaceAuthBean>) :
            BaseQuickAdapter<FaceAuthBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: FaceAuthBean) {
            val options = RequestOptions()
                    .transform(MultiTransformation<Bitmap>(CenterCrop(), RoundedCorners(23)))
            Glide.with(context).load(item.path).apply(options).into(holder.getView<ImageView>(R.id.ivImage))

            // Status 0 and 1 each get their own badge and text. Any other value, for example 2 or
            // -1, falls through to the third badge and the result-unavailable text.
            holder.setBackgroundResource(R.id.tvResult, if (item.status == 0) R.drawable.item_face_auth_status1 else if (item.status == 1) R.drawable.item_face_auth_status2 else R.drawable.item_face_auth_status3)
            holder.setText(R.id.tvResult, if (item.status == 0) "认证信息匹配成功" else if (item.status == 1) "认证信息匹配不通过" else "认证信息结果无法获取")
            holder.setText(R.id.tvName, item.name)
            holder.setText(R.id.tvIdNumber, item.idNumber)
            // Formats createTime as year-month-day hour:minute.
            holder.setText(R.id.tvTime, TimeUtils.parse(item.createTime, "yyyy-MM-dd HH:mm"))
        }
    }
}
