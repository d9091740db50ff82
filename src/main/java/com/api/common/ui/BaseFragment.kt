/*
 * Base fragment that inflates its view binding when no root view is held and runs initView then
 * loadData after each view creation. It offers a main-thread coroutine scope that is cancelled in
 * onDestroy. Subclasses returning true from useEventBus are registered with the default EventBus
 * in onCreateView and unregistered in onDestroyView. Page analytics start in onResume and end in
 * onPause.
 */
package com.api.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.api.common.categories.viewBindingInflate
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VB : ViewBinding> : HiltFragment(), UIFragment<VB> {

    private val uiScope = MainScope() + CoroutineName(this::class.java.name)
    lateinit var binding: VB
    private var root: View? = null
    var baseActivity: BaseActivity<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Null when the host activity is not a BaseActivity.
        baseActivity = requireActivity() as? BaseActivity<*>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation happens only while root is null; onDestroyView clears root, so each new view
        // lifecycle gets a fresh binding.
        if (root == null) {
            binding = viewBindingInflate(container, false)
            root = binding.root
        }
        if (useEventBus()) {
            // useEventBus must return the same value here and in onDestroyView so registration and
            // unregistration stay paired.
            EventBus.getDefault().register(this)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        loadData()
    }

    fun requireBinding(): VB {
        return binding
    }

    fun requireBinding(bindFunc: (VB) -> Unit) {
        bindFunc(binding)
    }

    override fun onFragmentShow() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun loadData() {}

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(this.javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(this.javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        // Clearing root makes the next onCreateView inflate a new binding.
        root = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // ui() jobs survive view destruction and stop only here, when the fragment itself is
        // destroyed.
        uiScope.cancel()
    }

    fun ui(block: suspend CoroutineScope.() -> Unit): Job {
        return uiScope.launch { block() }
    }

    fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun currentFragment(): BaseFragment<VB> {
        return this
    }

    /**
     * Override to return true to get EventBus events while the view exists.
     */
    protected open fun useEventBus(): Boolean {
        return false
    }

}
