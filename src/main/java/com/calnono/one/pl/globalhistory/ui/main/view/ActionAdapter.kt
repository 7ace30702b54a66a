/*
 * Wraps a no-argument lambda, so invoking the adapter runs it through runAction.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

class ActionAdapter(private val action: () -> Unit) : () -> Unit {

    fun runAction() {
        action()
    }

    override fun invoke() {
        runAction()
    }
}
