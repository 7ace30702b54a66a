package app.sync

import com.zennotor.vcc.android.logging.TraceLog
import timber.log.Timber

import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory

/* The ThreadPoolExecutor does not log the unexpected exceptions in its workers.
   They are only available as the result of a Future.get.
*/
class LoggingThreadPoolExecutor(corePoolSize: Int, threadFactory: ThreadFactory) : ScheduledThreadPoolExecutor(corePoolSize, threadFactory) {
    override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)
        val errorMessage = throwable?.message ?: "No throwable"
        TraceLog.trace("ThreadPoolExecutor.afterExecute $errorMessage")
        var error: Throwable? = throwable
        if (error == null) {
            try {
                // Tasks passed to submit or schedule are wrapped in a Future that keeps their
                // exception, so throwable arrives null.
                val f = runnable as? Future<*>
                if (f != null) {
                    // A periodic task is not done after a normal run; reading only finished
                    // futures keeps get from blocking the worker.
                    if (f.isDone) {
                        f.get() // this will throw any error encapsulated via exception
                    }
                }
            } catch (e: Exception) {
                // This also catches the CancellationException of a cancelled task.
                error = e
            }
        }
        if(error != null) {
            Timber.e(error, "ThreadPoolExecutor.afterExecute error")
        }
    }
}
