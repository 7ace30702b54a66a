package com.dorrebex.android.toolkit.fragments

import androidx.viewbinding.ViewBinding

/**
 * Interface base for [ViewBindingProvider] that exposes the nullable binding property.
 *
 * @see ViewBinding
 */
interface ViewBindingPropertyProvider<BINDING : ViewBinding> {
    /**
     * Null while no view exists. onBinding skips its action then.
     */
    val bindingProperty: BINDING?
}
