/*
 * Abstracts the two Handler calls used for delayed messages, sendEmptyMessageDelayed and
 * removeMessages. Callers can then run against a real Looper-backed handler or a
 * ManagableHandlerFacade, which takes no Looper. The create factory picks between the two from a
 * global flag.
 */
package com.dorrebex.android.toolkit

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper

interface HandlerFacade {

    companion object {
        @JvmStatic
        @SuppressLint("VisibleForTests")
        fun create(looper: Looper, callback: Handler.Callback): HandlerFacade {
            // The choice follows ManagableCountDownTimer.autoAdvance. When it is true, the default
            // facade on the given looper is built. Otherwise the looper is ignored and the
            // managable facade is returned.
            return if (ManagableCountDownTimer.autoAdvance)
                createDefault(looper, callback)
            else
                createManagable(callback)
        }

        @JvmStatic
        fun createDefault(looper: Looper, callback: Handler.Callback): HandlerFacade {
            return DefaultHandlerFacade(looper, callback)
        }

        @JvmStatic
        fun createManagable(callback: Handler.Callback): HandlerFacade {
            return ManagableHandlerFacade(callback)
        }
    }

    fun sendEmptyMessageDelayed(what: Int, delayMillis: Long): Boolean

    fun removeMessages(what: Int)
}
