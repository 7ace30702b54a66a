/*
 * Wraps a lambda as a function object; invoke just runs it.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

@Suppress("FunctionName")
class TapActionDelegate(
    private val action: () -> Unit
) : () -> Unit {
    fun runAction() = action()

    override fun invoke() = runAction()
}
