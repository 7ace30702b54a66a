package com.calnono.flame.components.utils

import android.os.SystemClock

/**
 * Throttles click events to prevent multiple consecutive clicks
 * from being processed as separate events.
 */
fun throttle(interval: Long, block: () -> Unit) {
	val currentTime = SystemClock.elapsedRealtime()
	// The comparison is strict, so a click exactly one interval later is dropped. elapsedRealtime
	// is monotonic, so wall-clock changes have no effect.
	if (currentTime - ClickThrottleState.lastTime > (ClickThrottleState.lastInterval
			?: interval)
	) {
		block()
	}
	ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
}

/**
 * Uses a 450 ms window that is shared with every other throttled click.
 */
fun throttleDefault(block: () -> Unit) {
	throttle(
		450L,
		block
	)
}
