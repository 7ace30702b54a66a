package com.dorrebex.android.toolkit.fragments

import androidx.viewbinding.ViewBinding

/**
 * Provides non-null access to the binding stored in [bindingProperty]:
 * ```
 * class MyFragment : Fragment(), ViewBindingProvider<MyBinding> {
 *     override var bindingProperty: MyBinding? = null
 *
 *     // (...)
 * }
 * ```
 * Accessing [binding] while [bindingProperty] is null throws an exception.
 */
interface ViewBindingProvider<BINDING : ViewBinding> : ViewBindingPropertyProvider<BINDING> {

    /**
     * Throws NullPointerException when bindingProperty is null. Use onBinding where the view may
     * be gone.
     */
    val binding: BINDING
        get() = bindingProperty!!
}
