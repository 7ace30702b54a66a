@file:JvmName("ViewBindingFragmentKt")

package com.dorrebex.android.toolkit.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Inflates the binding type declared for this fragment (see [findBindingType])
 * by reflectively calling its static `inflate` method.
 */
fun <BINDING : ViewBinding> ViewBindingFragment<BINDING>.createViewBindingFromDeclaredSuperclassType(
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToParent: Boolean
) = findBindingType()
    .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
    .invoke(null, inflater, container, attachToParent) as BINDING


/**
 * Creates the binding, stores it in the binding property and returns its root view.
 * The binding property is reset to null when the view is destroyed.
 */
fun <BINDING : ViewBinding> ViewBindingFragment<BINDING>.createViewFromBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
): View {
    // Passes false so inflate does not add the root to container. The root is returned to the
    // caller instead.
    bindingProperty = createBinding(inflater, container, false)
    // Clearing here keeps the binding and its views from outliving the fragment's view.
    viewDestroyNotifier.registerOnDestroyListener {
        bindingProperty = null
    }
    return binding.root
}



/**
 * Helper method to extract declared `BINDING` type from the provided object.
 *
 */
fun <BINDING : ViewBinding> ViewBindingFragment<BINDING>.findBindingType(): Class<BINDING> {
    var c: Class<*> = this.javaClass
    // The walk ends at Fragment or Any. Reaching either without a match throws
    // IllegalStateException.
    while (c != Any::class.java && c != Fragment::class.java) {
        val firstViewBindingFragmentType = c.genericInterfaces
            .filterIsInstance<ParameterizedType>()
            .firstOrNull { it.rawType == ViewBindingFragment::class.java }
        if (firstViewBindingFragmentType != null) {
            // Implemented interfaces are checked before the superclass, so ViewBindingFragment<X>
            // declared directly on this class wins.
            return firstViewBindingFragmentType.actualTypeArguments.first() as Class<BINDING>
        }
        val genericSuperclassType: Type? = c.genericSuperclass
        // A parameterized superclass yields its last type argument if that is a plain class. For
        // example, Base<Model, MyBinding> gives MyBinding.
        val genericSuperclassTypeClass = (genericSuperclassType as? ParameterizedType)?.actualTypeArguments
            ?.last() as? Class<*>
        if ( genericSuperclassTypeClass != null) {
            return genericSuperclassTypeClass as Class<BINDING>
        }
        c = c.superclass
    }
    throw IllegalStateException("Unable to find ViewBinding type in ${this::class.java}")
}



/**
 * Runs [action] with the binding, if the binding property is currently set:
 * ```
 * onBinding {
 *     text.text = "Hello World!"
 * }
 * ```
 */
fun <BINDING : ViewBinding> ViewBindingPropertyProvider<BINDING>.onBinding(action: BINDING.() -> Unit) {
    // Does nothing while bindingProperty is null, such as before view creation or after destroy.
    bindingProperty?.also(action)
}
