package com.dorrebex.android.toolkit.actions

import android.os.Looper
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.toolkit.ManagableCountDownTimer
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The toolkit's seconds countdown (CountDownTimerAction over ManagableCountDownTimer, stepped by hand): each whole
 * second left is reported once, from the full count down, and the finish zeroes the counter; while the screen's safe
 * cycle is stopped the countdown waits, and on the next start the seconds spent stopped (by the clock) are taken off,
 * finishing at once when none are left.
 */
@RunWith(RobolectricTestRunner::class)
class CountDownTimerActionTest {

    private class Holder<T>(private var held: T) : ValueAccessor<T> {
        override fun getValue(): T = held
        override fun setValue(value: T) {
            held = value
        }
    }

    private lateinit var cycle: SafeCycleNotifier.SafeCycleListener
    private val notifier = object : SafeCycleNotifier {
        override fun registerListener(listener: SafeCycleNotifier.SafeCycleListener) {
            cycle = listener
        }

        override fun unregisterListener(listener: SafeCycleNotifier.SafeCycleListener) = Unit
    }
    private var now = 1_000_000L
    private val counter = Holder(5)
    private val reported = mutableListOf<Int>()
    private var finished = 0
    private val action = CountDownTimerAction(5, counter, Holder<Long?>(null), ValueAction { reported += it },
        VoidAction { finished++ }, notifier, { now })

    @Before
    fun stepTimeByHand() {
        ManagableCountDownTimer.autoAdvance = false
    }

    @After
    fun realTime() {
        ManagableCountDownTimer.cancelAll()
        ManagableCountDownTimer.autoAdvance = ManagableCountDownTimer.defaultAutoAdvance
    }

    private fun pass(millis: Long) {
        shadowOf(Looper.getMainLooper()).idle()
        ManagableCountDownTimer.advanceBy(millis)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachSecondIsReportedOnceAndTheFinishZeroesTheCounter() {
        action.start()
        pass(2_000)

        assertEquals(listOf(5, 4, 3), reported)
        assertEquals(3, action.getRemainingSeconds())

        pass(3_000)
        assertEquals(listOf(5, 4, 3, 2, 1), reported)
        assertEquals(1, finished)
        assertEquals(0, counter.value)
    }

    @Test
    fun secondsSpentStoppedAreTakenOffOnTheNextStart() {
        action.start()
        pass(2_000)

        cycle.onSafeCycleStopped()
        now += 2_000
        cycle.onSafeCycleStarted()
        pass(0)
        assertEquals(listOf(5, 4, 3, 1), reported)

        cycle.onSafeCycleStopped()
        now += 5_000
        cycle.onSafeCycleStarted()
        assertEquals(1, finished)
        assertEquals(0, counter.value)
        assertEquals(listOf(5, 4, 3, 1), reported)
    }
}
