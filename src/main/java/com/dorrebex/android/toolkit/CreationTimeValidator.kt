/*
 * Guard invoked with an object that throws IllegalStateException naming that object whenever the
 * shared allowed flag is false.
 */
package com.dorrebex.android.toolkit

import java.util.concurrent.atomic.AtomicBoolean

class CreationTimeValidator(private val allowed: AtomicBoolean) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (!allowed.get()) error("$p1 wasn't created in BaseLogic.setup(init) - this can lead to memory leaks and subtle bugs during restoring instance state")
    }
}
