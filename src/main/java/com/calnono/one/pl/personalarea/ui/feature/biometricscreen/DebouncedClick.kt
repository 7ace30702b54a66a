/*
 * Runs item.action only when more than delay ms of elapsed realtime has passed since the last
 * accepted run. That time is shared through TimestampHolder.
 */
package com.calnono.one.pl.personalarea.ui.feature.biometricscreen

import android.os.SystemClock
import solleno.WelmeNoBiometricSwitch
import app.util.android.TimestampHolder

class DebouncedClick(
    val delay: Long,
    private val item: WelmeNoBiometricSwitch
) : () -> Unit {
    override operator fun invoke() {
        val time: Long = SystemClock.elapsedRealtime()
        // Rejected taps do not update the timestamp. With delay 450 and the last run at 1000, a
        // tap at 1400 is ignored and a tap at 1500 runs.
        if (time - TimestampHolder.getTimestamp() > delay) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            item.action.invoke()
        }
    }
}
