/*
 * Keeps a swipe refresh spinner on for a delay after each refresh event and then hides it, unless
 * the loading state still reports refreshing. Each event replaces the countdown timer, which is
 * given the reset action. A lifecycle stop cancels any pending timer and tries to hide the spinner
 * at once.
 */
package eu.pelravex.vas.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.debounce.SwipeRefreshController
import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.toolkit.SimpleCountDownTimer
import com.dorrebex.android.toolkit.lifecycle.registerOnCycleStopped
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import java.lang.ref.WeakReference

class SwipeRefreshDebouncer(private val loadingState: SwipeRefreshController?,
                            cycleNotifier: SafeCycleNotifier,
                            private val delayMillis: Long) : EventListener<SwipeRefreshLayout> {

    /**
     * This is a weak reference so a pending timer does not keep the layout alive. It is cleared
     * once the spinner is hidden.
     */
    private var layoutRef: WeakReference<SwipeRefreshLayout>? = null
    private var timer: SimpleCountDownTimer? = null
    /**
     * Skips hiding when the timer was already cleared, for example by a lifecycle stop.
     */
    private val resetAction: () -> Unit = {
        if (timer != null) stopRefreshing()
        timer = null
    }

    init {
        cycleNotifier.registerOnCycleStopped {
            timer?.let {
                stopRefreshing()
                it.cancel()
                timer = null
            }
        }
    }

    private fun stopRefreshing() {
        // While loading is still active, the spinner stays on and the layout reference is kept.
        if (loadingState == null || !loadingState.isRefreshing) {
            layoutRef?.get()?.let {
                it.isRefreshing = false
                layoutRef = null
            }
        }
    }

    override fun onEvent(layout: SwipeRefreshLayout) {
        layoutRef = WeakReference(layout)
        // Cancelling the old timer first means only the latest event's timer can reset the
        // spinner.
        timer?.cancel()
        timer = SimpleCountDownTimer(delayMillis, delayMillis, resetAction).also { it.start() }
    }
}
