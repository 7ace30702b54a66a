/*
 * Throttles clicks through the shared ClickThrottleState. invoke forwards value to onClick only if
 * more time than lastInterval has passed since the last recorded tap, using interval when
 * lastInterval is null.
 */
package com.calnono.flame.components.view.v2.input.textinput.phoneinput

import android.os.SystemClock
import com.calnono.flame.components.utils.ClickThrottleState

/**
 * A class that provides a debounced click functionality.
 */

class DebouncedClick(
    private val interval: Long,
    private val onClick: ((String) -> Unit)?,
    private val value: String,
) : () -> Unit {

    override fun invoke() {
        val now = SystemClock.elapsedRealtime()
        if (now - ClickThrottleState.lastTime > (ClickThrottleState.lastInterval ?: interval)) {
            onClick?.invoke(value)
        }
        // The timestamp is updated even for a dropped tap, so rapid tapping keeps pushing the
        // quiet period forward.
        ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
    }
}
