package app.worker

import android.app.Application
import app.cache3.SecurityInitializer
import app.reserved.Reserved

/**
 * Object responsible for initializing the worker process
 */
object WorkerInitializer {

    /**
     * Initializes the worker process
     * @param application The Android application instance
     * @param workerConfiguration Configuration for the worker process
     */
    fun initialize(application: Application, workerConfiguration: Reserved) {
        // Each call builds a fresh SecurityInitializer and starts it; nothing is kept between
        // calls.
        val securityInitializer: SecurityInitializer = SecurityInitializer()
        securityInitializer.start()
    }
}
