/*
 * Implements HandlerFacade with one ManagableCountDownTimer per delayed message, so delayed
 * messages follow the same manual clock. Each send records its what code together with both the
 * timer and the firing function. When the timer fires, both entries are cleared and a Message with
 * that what goes to the callback. removeMessages cancels the matching timers and drops their
 * functions.
 */
package com.dorrebex.android.toolkit

import android.os.Handler
import android.os.Message

internal class ManagableHandlerFacade(
    private val callback: Handler.Callback
) : HandlerFacade {

    private val callbacks = ArrayList<Pair<Int, () -> Unit>>()

    private val timers = ArrayList<Pair<Int, ManagableCountDownTimer>>()

    override fun removeMessages(what: Int) {
        timers.partition { it.first == what }.let {
            it.first.forEach { it.second.cancel() }
        }
        callbacks.removeAll { it.first == what }
    }

    override fun sendEmptyMessageDelayed(what: Int, delayMillis: Long): Boolean {
        // Declared before the function so the function can remove its own timer entry.
        var timer: ManagableCountDownTimer? = null
        val function = object : () -> Unit {
            override fun invoke() {
                val message = Message.obtain()
                message.what = what
                timers.removeAll { it.second == timer }
                callbacks.removeAll { it.second == this }
                callback.handleMessage(message)
            }
        }
        callbacks += (what to function)
        timer = ManagableCountDownTimer(delayMillis, delayMillis, function)
        timers += (what to timer)
        timer.start()
        return true
    }

}
