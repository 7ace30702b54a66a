package com.dorrebex.android.toolkit.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dorrebex.android.toolkit.lifecycle.ViewDestroyNotifierProvider

/**
 * Helper interface that simplifies [ViewBinding] access. To use it, implement it in your fragment,
 * providing your own [BINDING] type:
 * ```
 * class MyFragment : Fragment(), ViewBindingFragment<MyBinding> {
 *
 *     override var bindingProperty: MyBinding? = null
 * }
 * ```
 * The binding type is looked up via reflection from the declared supertypes of the implementing class,
 * and the binding is created by calling its `inflate` method.
 *
 * @see InitializerHelper
 * @see createViewBindingFromDeclaredSuperclassType
 * @see ViewBinding
 */
interface ViewBindingFragment<BINDING : ViewBinding> : ViewDestroyNotifierProvider,
    ViewBindingProvider<BINDING> {

    /**
     * This must be a mutable var because createViewFromBinding sets it and clears it to null when
     * the view is destroyed. binding throws outside that window.
     */
    override var bindingProperty: BINDING?

    /**
     * Creates the binding. By default inflates the binding type declared for this fragment
     * using reflection, see [createViewBindingFromDeclaredSuperclassType].
     */
    fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): BINDING =
        createViewBindingFromDeclaredSuperclassType(inflater, container, attachToParent)

    /**
     * Adds an initializer to this [InitializerHelper] that runs [action] with the binding,
     * if the binding property is set at the time it runs.
     */
    fun InitializerHelper.addOnBinding(action: BINDING.() -> Unit) =
        add { onBinding(action) }
}
