/*
 * Reports whether expectedClickCount clicks landed within maxTimeBetweenClicks ms of the first
 * one, timed with elapsedRealtime. Each tryClick first expires a stale series, then counts the
 * click, and returns true only on the click that completes the series, resetting the state.
 */
package com.dorrebex.android.toolkit

import android.os.SystemClock

class ClickCountInTimeChecker(
    private val expectedClickCount: Int = 2,
    private val maxTimeBetweenClicks: Long = 700L
) {
    private var clickCounter = 0

    // -1 means no click series is being timed
    private var firstClickTime = -1L

    private fun resetTimerIfNeeded() {
        val timeNow = SystemClock.elapsedRealtime()

        // With the defaults of 2 clicks and 700 ms, clicks at 1000 and 1800 trigger this reset.
        // The second click then starts a new series, so tryClick returns false.
        if (firstClickTime > 0 && timeNow - firstClickTime > maxTimeBetweenClicks) {
            firstClickTime = -1
            clickCounter = 0
        }

        if (firstClickTime == -1L) firstClickTime = timeNow
    }

    fun tryClick(): Boolean {
        resetTimerIfNeeded()

        if (++clickCounter == expectedClickCount) {
            val timeNow = SystemClock.elapsedRealtime()

            return if (timeNow - firstClickTime < maxTimeBetweenClicks) {
                firstClickTime = -1
                clickCounter = 0
                true
            } else {
                // This branch is reached when the gap is exactly the limit, because the check
                // above uses > and this one uses <. For example, clicks at 1000 and 1700 land
                // here, and the later click becomes the first of a new series.
                firstClickTime = timeNow
                clickCounter = 1
                false
            }
        }

        return false
    }
}
