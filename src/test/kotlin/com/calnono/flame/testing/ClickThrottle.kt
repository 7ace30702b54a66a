package com.calnono.flame.testing

import com.calnono.flame.components.utils.ClickThrottleState
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Leaves the click throttle's window: it is shared by every throttled action, so earlier tests' clicks are forgotten. */
fun leaveClickThrottleWindow() {
    ClickThrottleState.lastTime = 0L
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
}
