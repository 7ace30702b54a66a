/*
 * Base for classes that hold one setup action and apply it to a view, skipping null views.
 */
package com.dorrebex.android.toolkit.view

import com.dorrebex.android.base.interfaces.ValueAction

open class ViewSetupCreatorWrapper<V>(
    private val viewSetup: ValueAction<in V>
) {

    protected fun setupView(view: V?) {
        view?.let { viewSetup.execute(it) }
    }
}
