/*
 * Base class for VAS logic fragments that take their view from a view binding. onCreateView builds
 * the view through the toolkit's createViewFromBinding, and the binding is kept in a private
 * nullable field that bindingProperty exposes.
 */
package eu.pelravex.vas.logic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dorrebex.android.toolkit.fragments.ViewBindingFragment
import com.dorrebex.android.toolkit.fragments.createViewFromBinding

/**
 * A VAS-specific base class for view binding based [BaseVasLogicFragment]s.
 */
abstract class BaseVasBindingLogicFragment<BINDING : ViewBinding> : BaseVasLogicFragment(), ViewBindingFragment<BINDING> {

    /**
     * Backing storage for bindingProperty; it starts null, and the getter returns null until
     * something assigns it.
     */
    private var bindingValue: BINDING? = null

    override var bindingProperty: BINDING?
        get() = bindingValue
        set(value) {
            bindingValue = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = createViewFromBinding(inflater, container)
}
