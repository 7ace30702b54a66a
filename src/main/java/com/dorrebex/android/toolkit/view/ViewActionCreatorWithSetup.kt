/*
 * Wraps a creator so that a setup step is applied to each view before the wrapped creator builds
 * its action for that view.
 */
package com.dorrebex.android.toolkit.view

import com.dorrebex.android.base.interfaces.ValueAction

class ViewActionCreatorWithSetup<T, V>(private val mainFillerCreator: ViewActionCreator<in T, in V>, viewSetup: ValueAction<in V>) :
    ViewSetupCreatorWrapper<V>(viewSetup), ViewActionCreator<T, V> {

    override fun createViewAction(view: V): ValueAction<in T> {
        setupView(view)
        return mainFillerCreator.createViewAction(view)
    }
}
