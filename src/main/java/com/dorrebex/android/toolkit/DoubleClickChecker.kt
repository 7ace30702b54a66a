/*
 * Suppresses repeated clicks. tryClick accepts a call only when more than minTimeBetweenClick
 * milliseconds of elapsed realtime have passed since the last accepted click. The companion's wrap
 * functions put a fresh checker in front of an action.
 */
package com.dorrebex.android.toolkit

import android.os.SystemClock

open class DoubleClickChecker(
    private val minTimeBetweenClick: Long = 700
) {

    private var clickTimeStamp: Long = -1

    open fun tryClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Rejected clicks leave the timestamp unchanged. With the 700 ms default, clicks at 0, 500
        // and 800 ms give true, false, true, and a gap of exactly 700 ms is rejected.
        val isSingleClick = clickTimeStamp < 0 || now - clickTimeStamp > minTimeBetweenClick
        if (isSingleClick)
            clickTimeStamp = now
        return isSingleClick
    }

    companion object {
        @JvmStatic
        inline fun wrap(crossinline action: () -> Unit): () -> Unit {
            // Each wrapped lambda captures its own checker, so separate wrap calls don't throttle
            // each other.
            val checker = DoubleClickChecker()
            return { if (checker.tryClick()) action() }
        }

        @JvmStatic
        inline fun <T> wrap(crossinline action: (T) -> Unit): (T) -> Unit {
            val checker = DoubleClickChecker()
            return { if (checker.tryClick()) action(it) }
        }
    }
}
