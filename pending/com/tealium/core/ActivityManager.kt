/*
 * Defines a listener contract for activity lifecycle status changes, a status value that pairs a
 * lifecycle type with its activity and a timestamp, and a companion that hands out one shared
 * ActivityManagerImpl. Once that instance exists, both factory methods return it, and the
 * application and buffer passed on later calls are ignored.
 */
package com.tealium.core

import android.app.Activity
import android.app.Application
import annotations.MethodMarker
import com.tealium.core.persistence.N_2
import markers.ActivityManagerImpl

interface ActivityManager {
    interface a_2 {
        fun a(activityStatus: ActivityStatus)
    }

    /**
     * Call to listen to new activity status changes.
     */
    fun a(listener: a_2)

    data class ActivityStatus(
        val type: ActivityLifecycleType,
        val activity: Activity,
        val timestamp: Long = N_2.f()
    )

    enum class ActivityLifecycleType {
        Created,
        Started,
        Stopped,
        Resumed,
        Paused,
        Destroyed
    }

    companion object {
        private var b: ActivityManagerImpl? = null

        @MethodMarker
        fun a(application: Application): ActivityManager =
            b(application, 10L)

        // Lazily creates the shared instance with double-checked locking
        @MethodMarker
        fun b(
            application: Application,
            activityBufferInSeconds: Long
        ): ActivityManager =
            b ?: synchronized(this) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from building a second instance.
                b ?: ActivityManagerImpl(application, activityBufferInSeconds).also { b = it }
            }
    }
}
