/*
 * Counts whole seconds down from counterHolder with a ManagableCountDownTimer, reporting each
 * newly reached second to onSecondTickAction and every raw tick to onMillisTickAction.
 * counterHolder and stopTimeHolder keep the remaining seconds and the clock second of a cycle
 * stop, so startNew can subtract time spent stopped when the base class resumes. The timer counts
 * as active while timer is non-null; finishing, cancel and stop clear it.
 */
package com.dorrebex.android.toolkit.actions

import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.toolkit.ManagableCountDownTimer
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import java.util.concurrent.TimeUnit

class CountDownTimerAction(
        private val initialCount: Int,
        private val counterHolder: ValueAccessor<Int>,
        private val stopTimeHolder: ValueAccessor<Long?>,
        private val onSecondTickAction: ValueAction<Int>,
        onFinishCallback: VoidAction,
        lifecycleNotifier: SafeCycleNotifier,
        private val onMillisTickAction: ValueAction<Long>,
        private val millisTickInterval: Long,
        private val currentTimeInMillis: () -> Long = {com.dorrebex.android.toolkit.date.currentTimeInMillis()})
    : BaseTimeAction(onFinishCallback, lifecycleNotifier) {

    // Ticks are reported only when their rounded-up second drops below this value; 0 means no
    // timer has been set up.
    private var secondsLeft = 0;
    private var timer: ManagableCountDownTimer? = null

    constructor(
            initialCount: Int,
            counterHolder: ValueAccessor<Int>,
            stopTimeHolder: ValueAccessor<Long?>,
            onSecondTickAction: ValueAction<Int>,
            onFinishCallback: VoidAction,
            lifecycleNotifier: SafeCycleNotifier,
            currentTimeInMillis: () -> Long = {com.dorrebex.android.toolkit.date.currentTimeInMillis()})
            : this(
            initialCount,
            counterHolder,
            stopTimeHolder,
            onSecondTickAction,
            onFinishCallback,
            lifecycleNotifier,
            ValueAction.NO_OP as ValueAction<Long>,
            DEFAULT_TICK_INTERVAL,
            currentTimeInMillis)

    private fun currentClockSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(currentTimeInMillis())

    private val onFinish: () -> Unit = { onTimerFinish() }

    private fun onExistingTimerFinish() {
        secondsLeft = 0
        counterHolder.value = 0
        timer = null
        onFinishCallback.execute()
    }

    // A finish arriving after cancel has cleared timer does nothing.
    private fun onTimerFinish() {
        timer?.let { onExistingTimerFinish() }
    }

    private val onTick: (Long) -> Unit = { onTimerTick(it) }

    private fun onTimerTick(millisUntilFinished: Long) {
        onMillisTickAction.execute(millisUntilFinished)
        // Rounds up, so 9500 ms left reads as 10 seconds and anything from 1 to 1000 ms as 1.
        val currentSecondsLeft = Math.ceil( millisUntilFinished / 1000.0).toInt()
        if (currentSecondsLeft < secondsLeft) {
            secondsLeft = currentSecondsLeft
            counterHolder.value = currentSecondsLeft
            onSecondTickAction.execute(secondsLeft)
        }
    }

    // Acts only while a timer runs. With 30 seconds left and an advance of 10, the timer is
    // rebuilt from the stored count minus 10; an advance of 30 or more finishes at once as if the
    // timer had run out.
    fun advanceBy(seconds: Int) {
        if (timer != null) {
            if (secondsLeft > seconds) {
                cancel()
                counterHolder.value -= seconds
                start()
            } else {
                stop()
                onExistingTimerFinish()
            }
        }
    }

    override fun cancel() {
        timer?.let {
            it.cancel()
            timer  = null
        }
    }

    fun getRemainingSeconds(): Int {
        return counterHolder.value
    }

    override fun isActive(): Boolean {
        return timer != null
    }

    override fun onCancelOnCycleStopped() {
        // Stored in whole clock seconds; startNew subtracts the seconds elapsed since then from
        // the stored count.
        stopTimeHolder.value = currentClockSeconds()
    }

    fun pause() {
        cancel()
        // Clearing the flag keeps a later cycle start from resuming a paused timer.
        timerStoppedOnCycle = false;
    }

    fun restart(initialCount: Int = this.initialCount) {
        stop()
        counterHolder.value = initialCount
        start()
    }

    fun start() {
        execute()
    }

    override fun startNew() : Boolean {
        var currentSecondsLeft = counterHolder.value
        val stopTime = stopTimeHolder.value
        // The stop time is used once; e.g. 20 stored, stopped at clock second 100, resumed at 107
        // gives 13 seconds.
        stopTimeHolder.value = null
        stopTime?.let {
            currentSecondsLeft -= (currentClockSeconds() - stopTime).toInt()
        }
        if (currentSecondsLeft > 0) {
            // One above the count, so the first tick, whose rounded-up value equals the count, is
            // reported.
            secondsLeft = currentSecondsLeft + 1
            timer = ManagableCountDownTimer(currentSecondsLeft.toLong() * 1000, millisTickInterval, onFinish, onTick)
            timer!!.start()
            return true
        } else {
            // Returning false makes the base class call onFinishCallback.
            counterHolder.value = 0
            return false
        }
    }

    fun stop() {
        cancel()
        stopTimeHolder.value = null
        secondsLeft = 0
        timerStoppedOnCycle = false;
    }

    companion object {
        /**
         * Milliseconds between timer ticks when the shorter constructor is used.
         */
        const val DEFAULT_TICK_INTERVAL: Long = 500
    }
}
