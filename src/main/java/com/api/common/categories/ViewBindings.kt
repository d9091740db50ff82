package com.api.common.categories

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The first ViewBinding type argument met walking up from this class through its generic
 * superclasses. Non-generic subclasses and bases with several type arguments (view model and
 * binding) are passed through.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Class<*>.viewBindingClass(): Class<VB> {
    var c: Class<*>? = this
    // Stops at Object; getting there means no binding argument was found.
    while (c != null && c != Any::class.java) {
        val type = c.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                // Only concrete classes count: a type variable such as VB is skipped, so some
                // subclass must fix the binding type.
                if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                    return arg as Class<VB>
                }
            }
        }
        c = c.superclass
    }
    throw IllegalStateException("$name has no ViewBinding type argument in its superclasses")
}

/**
 * Inflates the activity's binding (the ViewBinding type argument of its base class).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Activity.viewBindingInflate(): VB {
    // Calls the binding's static inflate(LayoutInflater), hence the null receiver.
    return javaClass.viewBindingClass<VB>()
        .getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB
}

/**
 * Inflates the fragment's binding (the ViewBinding type argument of its base class) into parent.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Fragment.viewBindingInflate(parent: ViewGroup?, attach: Boolean): VB {
    // The three-argument inflate lets the layout take parent's layout params.
    return javaClass.viewBindingClass<VB>()
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, layoutInflater, parent, attach) as VB
}
