/*
 * Factory functions for view creators: inflation from a layout id, optionally followed by a setup
 * action on each created view.
 */
package com.dorrebex.android.toolkit.view

import com.dorrebex.android.base.interfaces.ValueAction

fun <V> createWithSetup(setup: ValueAction<V>, mainCreator: ViewCreator<V>): ViewCreator<V> =
        ViewCreatorWithSetup(setup, mainCreator)

fun <V> inflate(layoutId: Int): ViewCreator<V> = InflatingViewCreator.inflate<Any>(layoutId) as ViewCreator<V>

fun <V> inflateWithSetup(layoutId: Int, setup: ValueAction<V>) =
        createWithSetup(setup, inflate(layoutId))
