package app.debounce

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.lifecycle5.Lifecycle2 as Lifecycle
/**
 * A [Lifecycle] delegate which delays the start by a determined time and discards
 * any stop request made during that delay period.
 *
 * Useful for starting something which takes a while without actually starting
 * anything until we're sure that something is waiting on it (that is, only if it
 * hasn't been 'closed' by an intermediate stop() call before the delay period
 * has expired).
 *
 * @param delayMillis The debounce time in milliseconds.
 */
class Debouncer(
    val delegate: Lifecycle,
    private val delayMillis: Long = 500L,
) : Lifecycle {
    /**
     * Messages go to the main looper, so delegate.start() always runs on the main thread,
     * whichever thread called start().
     */
    private val handler = Handler(Looper.getMainLooper()) { handleMessage(it) }

    override fun start() {
        // Each call queues its own message, so two calls within the delay start the delegate
        // twice.
        sendDelayedStart()
    }

    override fun stop() {
        // A pending start means the delegate never started, so stop only cancels it;
        // removeMessages drops every queued start at once.
        if (handler.hasMessages(MESSAGE_START)) {
            handler.removeMessages(MESSAGE_START)
        } else {
            delegate.stop()
        }
    }

    private fun sendDelayedStart() {
        handler.sendEmptyMessageDelayed(
            /* what = */ MESSAGE_START,
            /* delayMillis = */ delayMillis,
        )
    }

    companion object DebouncerHandler {
        private const val MESSAGE_START = 1

        private fun Debouncer.handleMessage(message: Message): Boolean =
            when (message.what) {
                MESSAGE_START -> {
                    delegate.start()
                    true
                }
                else -> false
            }
    }
}
