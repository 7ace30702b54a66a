/*
 * Drives ThrottledClick and ThrottledClickAction on Robolectric's system clock and checks which
 * taps reach the event callback within a 450 ms window. The two classes share the window, so a tap
 * on one can block the other.
 */
package accounts.carousel2

import accounts.AccountEvent
import android.os.SystemClock
import app.util.android.TimestampHolder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class ThrottledClickTest {

    private val events = mutableListOf<AccountEvent>()

    /**
     * Moves the clock forward and backdates the last click by 10 s, so that the first tap in each
     * test is not throttled.
     */
    @Before
    fun lastClickLongAgo() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        TimestampHolder.setTimestamp(SystemClock.elapsedRealtime() - 10_000)
    }

    @Test
    fun `an account tap sends Default once and drops a second tap inside the window`() {
        val click = ThrottledClick(450) { events += it }
        click()
        // A tap exactly 450 ms after the first is still inside the window and is dropped; the next
        // one, at 451 ms, passes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(450))
        click()
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        click()
        assertEquals(listOf(AccountEvent.Default, AccountEvent.Default), events)
    }

    @Test
    fun `the total-balance info tap shares the window with the account tap`() {
        ThrottledClick(450) { events += it }()
        ShadowSystemClock.advanceBy(Duration.ofMillis(200))
        // This tap comes 200 ms after the account tap, inside the window, so it is dropped.
        ThrottledClickAction(450) { events += it }()
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        // This tap comes 500 ms after the first one and passes. Had the dropped tap at 200 ms
        // restarted the window, this one would fall 300 ms into it and be dropped too.
        ThrottledClickAction(450) { events += it }()
        assertEquals(listOf(AccountEvent.Default, AccountEvent.ShowTotalBalanceInfo), events)
    }
}
