/*
 * Calls onEnd when the shared counter decrements to zero, and on every later call, because a
 * counter already at zero is not decremented; count 2 fires from the second call on.
 */
package com.dorrebex.android.toolkit.actions

import com.dorrebex.android.base.interfaces.VoidAction
import java.util.concurrent.atomic.AtomicInteger

class CountDownAction(
        private val counter: AtomicInteger,
        private val onEnd: () -> Unit
) : VoidAction {

    constructor(count: Int, onEnd: () -> Unit) : this(AtomicInteger(count), onEnd)

    override fun execute() {
        if(counter.get() == 0 || counter.decrementAndGet() == 0) {
            onEnd()
        }
    }
}
