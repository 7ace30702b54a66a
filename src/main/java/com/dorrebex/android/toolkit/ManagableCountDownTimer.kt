/*
 * Wraps a SimpleCountDownTimer so that, when autoAdvance is off, time moves only through the
 * static advanceBy, which replays the ticks and finish a real timer would produce. Each started
 * timer is listed as a weak reference in currentTimers. Finishing or cancelling removes it, and
 * isRunning checks that list. The static advanceBy and cancelAll run on the main thread and
 * iterate over a copy, since callbacks remove entries while they run.
 */
package com.dorrebex.android.toolkit

import android.os.Handler
import android.os.Looper
import com.dorrebex.android.toolkit.collections.contains
import com.dorrebex.android.toolkit.collections.copyToList
import com.dorrebex.android.toolkit.collections.removeRef
import com.dorrebex.android.toolkit.view.runOnMainThreadSync
import java.lang.ref.WeakReference

class ManagableCountDownTimer @JvmOverloads constructor(
    millisInFuture: Long,
    internal val countDownInterval: Long,
    onFinish: (() -> Unit)? = null,
    onTick: ((Long) -> Unit)? = null
) {

    companion object {
        @JvmField
        val defaultAutoAdvance = true

        /**
         * Weak references keep an otherwise unreferenced timer from staying alive here. start adds
         * the entry, and finish or cancel removes it.
         */
        internal val currentTimers = ArrayList<WeakReference<ManagableCountDownTimer>>()

        // When disabled, started timers only move forward through advanceBy.
        var autoAdvance = defaultAutoAdvance

        // Moves all running timers forward in steps no longer than the nearest pending tick.
        @Throws(InterruptedException::class)
        fun advanceBy(millis: Long) {
            // Manual advancing throws unless autoAdvance is off.
            if (autoAdvance) throw IllegalStateException("autoAdvance is enabled")
            runOnMainThreadSync {
                var remainingMillis = millis
                while (remainingMillis > 0 && currentTimers.isNotEmpty()) {
                    // Each round steps by the smallest millisLeft or interval of any live timer.
                    // For example, timers with (left 250, interval 100) and (left 40, interval
                    // 100) give a 40 ms step, so no timer passes its finish inside one step.
                    val timeToPass = currentTimers.map {
                        it.get()?.run { minOf(millisLeft, countDownInterval) } ?: 0L
                    }.minOrNull() ?: 0L
                    val timeToPassCapped = minOf(timeToPass, remainingMillis)
                    // Copied because a finishing timer removes itself from currentTimers.
                    currentTimers.copyToList().forEach {
                        it.get()?.advanceBy(timeToPassCapped)
                    }
                    remainingMillis -= timeToPassCapped
                }
            }
        }

        @Throws(InterruptedException::class)
        fun cancelAll() = runOnMainThreadSync {
            currentTimers.copyToList().forEach {
                it.get()?.cancel()
            }
        }
    }

    /**
     * Deregisters before the caller's onFinish runs.
     */
    private val callback: () -> Unit = {
        remove()
        onFinish?.invoke()
    }

    /**
     * Records the reported time as the base for manual advancing.
     */
    private val onTickCallback: (Long) -> Unit = {
        millisLeft = it
        lastTick = it
        onTick?.invoke(it)
    }

    private val timer = SimpleCountDownTimer(millisInFuture, countDownInterval, callback, onTickCallback)

    private val tickMessage = 123

    private var lastTick = 0L

    internal var millisLeft = millisInFuture
        private set

    internal fun advanceBy(millis: Long) {
        synchronized(this) {
            val currentMillis = (millisLeft - millis).coerceAtLeast(0L)
            // Reaching zero calls the wrapped timer's onFinish instead of ticking.
            if (currentMillis == 0L) {
                millisLeft = 0L
                timer.onFinish()
            } else {
                // Ticks update lastTick, so the starting value is kept for the whole loop.
                val lastTick = this.lastTick
                // Example: lastTick 1000, interval 300, advancing to 350 gives (1000-350)/300 = 2
                // ticks, at 700 and 400.
                val ticks = ((lastTick - currentMillis) / countDownInterval).toInt()
                for (i in 1..ticks) {
                    timer.onTick(lastTick - i * countDownInterval)
                }
                millisLeft = currentMillis
            }
        }
    }

    private fun remove() {
        currentTimers.removeRef(this)
    }

    fun cancel() {
        remove()
        // Drops a first tick that start posted in manual mode but that has not been handled yet.
        handler.removeMessages(tickMessage)
        timer.cancel()
    }

    val isRunning get() = currentTimers.contains { it.get() == this }

    fun start() {
        // Registered before starting, so isRunning and the static methods see the timer at once.
        currentTimers += toWeakRef()
        when {
            autoAdvance -> timer.start()
            else -> handler.sendEmptyMessage(tickMessage)
        }
    }

    /**
     * In manual mode, start posts one message whose handling reports the current millisLeft as an
     * immediate first tick.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        synchronized(this) {
            timer.onTick(millisLeft)
        }
        true
    })

}
