/*
 * Handler-backed HandlerFacade running callback messages on the given looper.
 */
package com.dorrebex.android.toolkit

import android.os.Handler
import android.os.Looper

internal class DefaultHandlerFacade(looper: Looper, callback: Handler.Callback) : HandlerFacade {
    private val handler = Handler(looper, callback)
    override fun removeMessages(what: Int) = handler.removeMessages(what)
    /**
     * Returns the Handler's Boolean saying whether the message was queued.
     */
    override fun sendEmptyMessageDelayed(what: Int, delayMillis: Long) = handler.sendEmptyMessageDelayed(what, delayMillis)
}
