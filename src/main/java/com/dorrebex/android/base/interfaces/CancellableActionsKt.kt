/*
 * Calls cancel and then execute on the same action, always in that order.
 */
package com.dorrebex.android.base.interfaces

fun CancellableAction.cancelAndRun() {
    cancel()
    execute()
}
