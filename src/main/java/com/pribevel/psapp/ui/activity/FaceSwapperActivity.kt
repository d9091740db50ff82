/*
 * Shows the face templates stored through FaceTemplateDao in a two-column grid. Tapping a template
 * opens a preview screen, and a long press lets the user remove templates that are not defaults.
 * The toolbar action shows a tip dialog, then picks an image, rescales it and stores it as a new
 * custom template. Every DAO change is followed by showData, which reloads the whole list into the
 * adapter.
 */
package com.pribevel.psapp.ui.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.api.common.categories.launch
import com.api.common.imageselector.module.CommonImageSelector
import com.api.common.util.ActivityHelper
import com.api.common.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pribevel.ps.database.dao.FaceTemplateDao
import com.pribevel.ps.database.entity.FaceTemplateBean
import com.pribevel.psapp.R
import com.pribevel.psapp.databinding.ActivityFaceSwapperBinding
import com.pribevel.psapp.ui.dialog.DialogTextViewBuilder
import com.pribevel.psapp.ui.dialog.SelectPhotoTipDialog
import com.pribevel.psapp.ui.ext.toast
import com.pribevel.psapp.ui.face.FileUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class FaceSwapperActivity : BaseActivity<ActivityFaceSwapperBinding>() {

    @Inject
    lateinit var faceTemplateDao: FaceTemplateDao

    @Inject
    lateinit var imageSelector: CommonImageSelector

    /**
     * Starts empty; showData replaces its contents wholesale each time the DAO changes.
     */
    private val faceSwapperAdapter = RecyclerAdapter(
        R.layout.item_face_swapper_template,
        arrayListOf()
    )

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("图片换脸")
        binding.llRight.setOnClickListener {
            selectPhotoTip { selectAndEdit() }
        }

        binding.mRecyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.mRecyclerView.adapter = faceSwapperAdapter
        faceSwapperAdapter.setOnItemClickListener { _, _, position ->
            val bean: FaceTemplateBean = faceSwapperAdapter.data[position]
            // The bean is parcelled inside a Bundle, and that Bundle is what goes under
            // "EXTRA_DATA". The preview screen must read the Bundle first and then the bean inside
            // it.
            ActivityHelper(this, FaceSwapperTemplatePreviewActivity::class.java).apply {
                Bundle().apply { putParcelable("EXTRA_DATA", bean) }
                    .let { intent.putExtra("EXTRA_DATA", it) }
            }.startActivity()
        }

        faceSwapperAdapter.setOnItemLongClickListener { _, _, position ->
            val bean: FaceTemplateBean = faceSwapperAdapter.data[position]
            // Only beans whose defaultTemplate is not 1 get the dialog; default templates ignore
            // the long press.
            if (bean.defaultTemplate != 1) { // 不能删除
                DialogTextViewBuilder.Builder(
                    context,
                    "是否选择该模板？",
                    "",
                    "删除"
                ).twoButton("保留")
                    .listener(object : DialogTextViewBuilder.ListenerRealize() {
                        override fun oneClick() {
                            launch {
                                // Both calls run in one coroutine, so the list reloads only after
                                // the delete call returns.
                                faceTemplateDao.delete(bean)
                                showData()
                            }
                        }
                    })
                    .build(false)
            }
            // Reports the long press as handled even when nothing was shown.
            true
        }
        showData()
    }

    /**
     * The suppression lets the assignment below compile against the adapter's non-public data
     * setter.
     */
    @Suppress("INVISIBLE_SETTER")
    private fun showData() {
        launch {
            // The table is queried again each time instead of being patched, so the grid mirrors
            // the stored rows after any insert or delete.
            val beans: MutableList<FaceTemplateBean> = faceTemplateDao.getAll().toMutableList()
            faceSwapperAdapter.data = beans
            // A full refresh is used because the whole list object was swapped.
            faceSwapperAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 选择图片，转换分辨率后保存为自定义模板并刷新列表
     */
    private fun selectAndEdit() {
        imageSelector.selectImage(this) {
            // An empty selection returns quietly, with no toast.
            if (it.size <= 0) return@selectImage
            val file = FileUtils.getFile(context, it.first())
            if (file != null && file.exists()) {
                // Only the first selected image is used, converted toward 1920 by 1080. A null
                // path or a missing output file aborts before anything is stored.
                val path = FileUtil.changePhotoResolutionRatio(context, file.absolutePath, 1920, 1080)
                if (path == null || !File(path).exists()) {
                    toast("文件转换分辨率失败，请重试")
                    return@selectImage
                }
                launch {
                    // Custom templates are saved with defaultTemplate 0, which is what the adapter
                    // and the long-press check treat as deletable.
                    val bean = FaceTemplateBean(path, System.currentTimeMillis(), 0)
                    faceTemplateDao.insert(bean)
                    showData()
                }
            } else toast("文件不存在")
        }
    }

    /**
     * 弹出选图提示对话框，确认后执行 onConfirm
     */
    private fun selectPhotoTip(onConfirm: () -> Unit) {
        SelectPhotoTipDialog(context)
            .setListener { onConfirm.invoke() }
            .show()
    }


    class RecyclerAdapter(layoutResId: Int, data: ArrayList<FaceTemplateBean>): BaseQuickAdapter<FaceTemplateBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: FaceTemplateBean) {
            // Each image is centre-cropped, then its corners are rounded with radius 38.
            val options = RequestOptions().transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(38),
                )
            )
            Glide.with(context)
                .load(if(item.defaultTemplate == 1) "file:///android_asset/${item.path}" else item.path)
                .apply(options)
                .into(holder.getView<ImageView>(R.id.ivImage))
            // ivFrame is shown only for default templates, and ivCustomMarker only for custom
            // ones.
            holder.setGone(R.id.ivFrame, item.defaultTemplate != 1)
            holder.setGone(R.id.ivCustomMarker, item.defaultTemplate == 1)
        }
    }
}
