// Stand-in for BaseQuickAdapter of BaseRecyclerViewAdapterHelper 3.x
// (com.github.CymChad:BaseRecyclerViewAdapterHelper). This is a stand-in, not the library: a small
// working adapter with only the members this app calls. Unlike the library, the data setter is
// public.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()

    private var recyclerView: RecyclerView? = null
    private var emptyLayout: FrameLayout? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    private var onItemClick: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null
    private var onItemLongClick: ((BaseQuickAdapter<*, *>, View, Int) -> Boolean)? = null
    private var onItemChildClick: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null

    /** The RecyclerView's context; available once the adapter is attached. */
    val context: Context
        @JvmName("context") get() = recyclerView?.context
            ?: throw IllegalStateException("The adapter is not attached to a RecyclerView")

    fun getContext(): Context = context

    protected abstract fun convert(holder: VH, item: T)

    /** Replaces the items (a copy of the list) and redraws. */
    fun setList(list: Collection<T>?) {
        if (list !== data) {
            // The library clears and refills the data list it already holds. Here `data` becomes a
            // new copy instead, so a list the caller still holds, such as one passed to the
            // constructor, keeps its old items.
            data = if (list == null) arrayListOf() else ArrayList(list)
        }
        notifyDataSetChanged()
    }

    /** The view shown instead of the items while there are none. */
    fun setEmptyView(emptyView: View) {
        (emptyView.parent as? ViewGroup)?.removeView(emptyView)
        emptyLayout = FrameLayout(emptyView.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(emptyView)
        }
        notifyDataSetChanged()
    }

    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemClickListener(listener: ((adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit)?) {
        onItemClick = listener
    }

    fun setOnItemLongClickListener(listener: ((adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Boolean)?) {
        onItemLongClick = listener
    }

    fun setOnItemChildClickListener(listener: ((adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit)?) {
        onItemChildClick = listener
    }

    private fun showsEmptyView() = emptyLayout != null && data.isEmpty()

    override fun getItemCount(): Int = if (showsEmptyView()) 1 else data.size

    override fun getItemViewType(position: Int): Int = if (showsEmptyView()) EMPTY_VIEW else 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == EMPTY_VIEW) {
            val layout = emptyLayout!!
            (layout.parent as? ViewGroup)?.removeView(layout)
            // Only the empty view gets a plain holder; convert never sees it.
            return BaseViewHolder(layout) as VH
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val holder = createHolder(view)
        // Click listeners go on every holder, and the callback is looked up at click time, so a
        // listener set after holders exist still fires. The library attaches a click listener only
        // if one was set when the holder was made.
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(this, v, position)
        }
        holder.itemView.setOnLongClickListener { v ->
            val position = holder.bindingAdapterPosition
            position != RecyclerView.NO_POSITION && onItemLongClick?.invoke(this, v, position) == true
        }
        for (id in childClickViewIds) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemChildClick?.invoke(this, v, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (getItemViewType(position) == EMPTY_VIEW) return
        convert(holder, data[position])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /** Makes the holder class given as this adapter's VH type argument, through its (View) constructor. */
    @Suppress("UNCHECKED_CAST")
    private fun createHolder(view: View): VH {
        val holderClass = holderClass()
        // A non-static inner holder class is not built here; it is replaced by a plain
        // BaseViewHolder. The library builds such a class by passing the adapter as its outer
        // instance.
        if (holderClass != null && holderClass != BaseViewHolder::class.java &&
            (holderClass.enclosingClass == null || Modifier.isStatic(holderClass.modifiers))
        ) {
            val constructor = holderClass.getDeclaredConstructor(View::class.java)
            constructor.isAccessible = true
            return constructor.newInstance(view) as VH
        }
        return BaseViewHolder(view) as VH
    }

    private fun holderClass(): Class<*>? {
        var type: Class<*>? = javaClass
        while (type != null && type != BaseQuickAdapter::class.java) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BaseQuickAdapter::class.java) {
                return when (val vh = superType.actualTypeArguments[1]) {
                    is Class<*> -> vh
                    is ParameterizedType -> vh.rawType as? Class<*>
                    else -> null
                }
            }
            type = type.superclass
        }
        return null
    }

    companion object {
        private const val EMPTY_VIEW = 0x10000555
    }
}
