/*
 * Runs the wrapped action only when the predicate, which is evaluated again on each execution,
 * returns true.
 */
package com.dorrebex.android.base.interfaces

class ConditionalAction(
    private val predicate: () -> Boolean,
    private val mainAction: VoidAction
) : VoidAction {

    override fun execute() {
        if (predicate()) {
            mainAction.run()
        }
    }
}
