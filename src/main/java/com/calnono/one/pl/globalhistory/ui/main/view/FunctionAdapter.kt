/*
 * Exposes a stored action as a Function0, so calling the instance or runAction runs it.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

class FunctionAdapter(private val action: () -> Unit) : Function0<Unit> {

    fun runAction() {
        this.action()
    }

    override operator fun invoke() {
        runAction()
    }
}
