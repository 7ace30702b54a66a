/*
 * Decorates a view creator so each view it creates passes through a setup action before it is
 * returned.
 */
package com.dorrebex.android.toolkit.view

import android.content.Context
import com.dorrebex.android.base.interfaces.ValueAction

internal class ViewCreatorWithSetup<V>(viewSetup: ValueAction<V>,
                                       private val mainCreator: ViewCreator<V>) :
        ViewSetupCreatorWrapper<V>(viewSetup), ViewCreator<V> {

        /**
         * Setup runs after the main creator, on the view it returned.
         */
        override fun createView(context: Context): V = mainCreator.createView(context).also { setupView(it) }
}
