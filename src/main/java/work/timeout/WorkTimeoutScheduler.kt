package work.timeout

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

/**
 * Arms one delayed runnable per token, and if it is not cancelled within timeoutMs (90 minutes by
 * default) it calls launcher.stopWorkWithReason with reason 3.
 */
class WorkTimeoutScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val runnables = mutableMapOf<StartStopToken, Runnable>()

    fun schedule(token: StartStopToken) {
        val runnable = Runnable {
            startWork(token)
        }

        synchronized(lock) {
            runnables[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(timeoutMs, runnable)
    }

    fun cancel(token: StartStopToken) {
        // Only the map access is locked, and the scheduler cancel runs outside the lock.
        val runnable = synchronized(lock) {
            runnables.remove(token)
        }
        // Null means this token has nothing stored, so there is nothing to cancel.
        if (runnable != null) {
            runnableScheduler.cancel(runnable)
        }
    }

    private fun startWork(token: StartStopToken) {
        // reason code 3 for the elapsed timeout
        launcher.stopWorkWithReason(token, 3)
    }
}
