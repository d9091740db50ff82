/*
 * Gives activities and fragments Hilt field injection through two shared base classes instead of a
 * superclass per class. Each base keeps a component manager, gets the Hilt component from it, and
 * injects itself once through HiltInjection. HiltInjection finds the matching inject method by
 * name and parameter type and caches it per component and target class. The bases also route
 * default view model creation through Hilt's factories, so injected view models can be created.
 */
package com.api.common.ui

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * Calls `inject<SimpleName>(target)` on a hand-committed Hilt component, like Hilt_X.inject() does.
 * Looked up on the component's public X_GeneratedInjector interfaces (the Dagger impl classes are private
 * nested classes: a Method taken from component.javaClass itself fails with IllegalAccessException).
 */
object HiltInjection {
    /**
     * Keyed by component class and exact target class, since each concrete screen has its own
     * method; a lookup that throws puts nothing in the cache.
     */
    private val cache = ConcurrentHashMap<Pair<Class<*>, Class<*>>, Method>()

    fun inject(component: Any, target: Any) {
        val m = cache.getOrPut(component.javaClass to target.javaClass) { find(component.javaClass, target.javaClass) }
        m.invoke(component, target)
    }

    private fun find(componentClass: Class<*>, targetClass: Class<*>): Method {
        val name = "inject" + targetClass.simpleName
        for (itf in allInterfaces(componentClass)) for (m in itf.methods) {
            // The parameter must be exactly the target class, so a subclass does not match its
            // parent's inject method.
            if (m.name == name && m.parameterTypes.size == 1 && m.parameterTypes[0] == targetClass) return m
        }
        throw IllegalStateException("${componentClass.name} has no inject${targetClass.simpleName}(): " +
            "add ${targetClass.simpleName}_GeneratedInjector to App_HiltComponents")
    }

    /**
     * Walks every superclass and, recursively, every superinterface; an interface reached by two
     * paths is yielded again, which only repeats the search.
     */
    private fun allInterfaces(c: Class<*>): Sequence<Class<*>> = sequence {
        var k: Class<*>? = c
        while (k != null) {
            for (i in k.interfaces) { yield(i); yieldAll(allInterfaces(i)) }
            k = k.superclass
        }
    }
}

/** Replaces the per-class Hilt_X activity superclass. */
abstract class HiltActivity : AppCompatActivity, GeneratedComponentManagerHolder {
    constructor() : super()
    constructor(@LayoutRes layout: Int) : super(layout)

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        // same hook as Hilt 2.42's generated Hilt_X: runs in ComponentActivity.onCreate before super.onCreate,
        // i.e. before fragments are restored
        addOnContextAvailableListener { inject() }
    }

    /**
     * The flag keeps injection to one run per instance, whatever calls this.
     */
    protected open fun inject() {
        if (!injected) {
            injected = true
            HiltInjection.inject(generatedComponent(), this)
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the activity's own factory, so Hilt's view model factory is used where it applies and
     * the default one otherwise.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
}

/** Replaces the per-class Hilt_X fragment superclass. */
abstract class HiltFragment : Fragment, GeneratedComponentManagerHolder {
    constructor() : super()
    constructor(@LayoutRes layout: Int) : super(layout)

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    /**
     * Injection waits for onAttach because the fragment's component is built from its host
     * activity, known only once attached; the flag keeps a reattached fragment from being injected
     * twice.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            HiltInjection.inject(generatedComponent(), this)
        }
    }

    override fun componentManager(): FragmentComponentManager = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
