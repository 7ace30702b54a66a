package app.protection

import android.os.Handler
import android.os.Looper
import com.braladex.android.appprotection.AppProtection
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runs a task with a given delay or executes it immediately.
 */
class ScheduledTaskRunner {
    private val config = ConfigNode("TR", AppProtection.e.a())

    /**
     * One worker thread, so scheduled tasks never run in parallel.
     */
    private val scheduler =
        ScheduledThreadPoolExecutor(
            1,
            TaskRunnerThreadFactory(this),
            RejectedExecutionHandler { _, _ ->
                // Rejected tasks are dropped
            }
        )

    init {
        Handler(Looper.getMainLooper())
    }

    /**
     * Executor that runs the task immediately on the current thread.
     */
    val runner: Executor = Executor { command ->
        handleMainThread(command)
    }

    /**
     * Runs inline on the caller's thread; a null command is ignored.
     */
    private fun handleMainThread(command: Runnable?) {
        command?.run()
    }

    /**
     * Schedules a task for execution after the specified delay.
     *
     * @param command The task to run.
     * @param delay The delay in milliseconds after which the task should run.
     * @return The scheduled future.
     */
    fun schedule(
        command: Runnable,
        delay: Long
    ): ScheduledFuture<*> {
        // Delay is in milliseconds; a zero or negative delay runs as soon as the single thread is
        // free.
        return scheduler.schedule(
            command,
            delay,
            TimeUnit.MILLISECONDS
        )
    }

    fun runOnMainThread(task: Runnable) {
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            scheduler.execute(task)
        } else {
            task.run()
        }
    }
}
