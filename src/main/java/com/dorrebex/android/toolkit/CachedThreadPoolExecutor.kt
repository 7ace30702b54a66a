/*
 * Shared holder of an ExecutorService, a cached thread pool initially, reassignable by callers.
 */
package com.dorrebex.android.toolkit

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object CachedThreadPoolExecutor {
    var executor: ExecutorService = Executors.newCachedThreadPool()
}
