/*
 * Dagger factory for ConnectivityHelpTrackerImpl. create wraps the AnalyticsTracker Provider, and
 * each get() resolves it and calls newInstance, so every call builds a new tracker.
 */
package com.calnono.one.presentation.manager.connectivity.bottomsheet.track

import analytics2.AnalyticsTracker
import javax.inject.Provider
import dagger.internal.Factory

class ConnectivityHelpTrackerImplFactory(
    private val trackerManager: Provider<AnalyticsTracker>
) : Factory<ConnectivityHelpTracker.ConnectivityHelpTrackerImpl> {
    override fun get(): ConnectivityHelpTracker.ConnectivityHelpTrackerImpl {
        return newInstance(
            trackerManager = trackerManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            trackerManager: Provider<AnalyticsTracker>
        ): ConnectivityHelpTrackerImplFactory = ConnectivityHelpTrackerImplFactory(
            trackerManager
        )

        /**
         * Builds the tracker from an AnalyticsTracker that is already resolved.
         */
        @JvmStatic
        fun newInstance(
            trackerManager: AnalyticsTracker
        ): ConnectivityHelpTracker.ConnectivityHelpTrackerImpl {
            return ConnectivityHelpTracker.ConnectivityHelpTrackerImpl(
                trackerManager
            )
        }
    }
}
