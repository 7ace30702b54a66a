/*
 * A callable that runs its block only when more than the interval has passed since the last
 * throttled click, using the time stored in ClickThrottleState.
 */
package com.calnono.flame.components.utils

import android.os.SystemClock

class ThrottledAction(private val intervalMs: Long, private val block: () -> Unit) : () -> Unit {
	fun throttle() {
		val currentTime = SystemClock.elapsedRealtime()
		if (currentTime - ClickThrottleState.lastTime > (ClickThrottleState.lastInterval
				?: intervalMs)
		) {
			block()
		}
		// Stored even when the block is skipped, so steady tapping stays blocked.
		ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
	}

	override fun invoke() = throttle()
}
