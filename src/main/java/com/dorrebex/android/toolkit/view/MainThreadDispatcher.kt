/*
 * Sends work to the Android main thread through one shared Handler bound to the main Looper,
 * wrapped as an Executor that posts each task. The runOnMainThread overloads adapt Runnable,
 * VoidAction and lambdas to that executor. runOnMainThreadSync blocks the calling thread until the
 * posted work has produced its result.
 */
package com.dorrebex.android.toolkit.view

import android.os.Handler
import android.os.Looper
import com.dorrebex.android.base.interfaces.VoidAction
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

@JvmField
val mainThreadHandler = Handler(Looper.getMainLooper())

@JvmField
val mainThreadExecutor: Executor = Executor { task -> mainThreadHandler.post(task) }


// Convenience aliases
fun runOnMainThread(runnable: Runnable) {
    mainThreadExecutor.execute(runnable)
}

fun runOnMainThread(action: VoidAction) {
    mainThreadExecutor.execute { action.execute() }
}

fun runOnMainThread(runnable: () -> Unit) {
    runOnMainThread(Runnable(runnable))
}

@Throws(InterruptedException::class)
fun <T> runOnMainThreadSync(runnable: () -> T): T {
    return if (Looper.myLooper() == Looper.getMainLooper()) {
        // Uruchomione z głównego wątku, dzięki temu nie spowoduje to zakleszczenia.
        runnable.invoke()
    } else {
        var result: T? = null
        val latch = CountDownLatch(1)
        runOnMainThread {
            result = runnable.invoke()
            latch.countDown()
        }
        latch.await()
        // The countDown call comes after the assignment, so once await returns, this thread sees
        // the result written on the main thread.
        result as T
    }
}
