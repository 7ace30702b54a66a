/*
 * Stateless no-op action for slots that need a () -> Unit.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

@Suppress("FunctionName")
object EmptyAction : () -> Unit {
    fun doNothing() {
    }

    override fun invoke() = doNothing()
}
