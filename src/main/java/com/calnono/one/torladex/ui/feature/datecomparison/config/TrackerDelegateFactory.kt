/*
 * Creates TrackerDelegateImpl instances from a Provider of AnalyticsTracker. get resolves the
 * tracker and calls provideTrackerDelegate, which calls the constructor. create only wraps a
 * provider. Each get returns a new instance, and this class does not cache the result.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.config

import analytics2.AnalyticsTracker
import dagger.internal.Factory
import javax.inject.Provider

class TrackerDelegateFactory(
    private val trackerManager: Provider<AnalyticsTracker>,
) : Factory<TorlaDexComparisonConfigTrackerDelegate.TrackerDelegateImpl> {
    override fun get(): TorlaDexComparisonConfigTrackerDelegate.TrackerDelegateImpl =
        (provideTrackerDelegate(
            trackerManager = trackerManager.get(),
        ))

    companion object {
        @JvmStatic
        fun create(
            trackerManager: Provider<AnalyticsTracker>,
        ): TrackerDelegateFactory =
            (TrackerDelegateFactory(
                trackerManager = trackerManager,
            ))

        @JvmStatic
        fun provideTrackerDelegate(
            trackerManager: AnalyticsTracker,
        ): TorlaDexComparisonConfigTrackerDelegate.TrackerDelegateImpl =
            (TorlaDexComparisonConfigTrackerDelegate.TrackerDelegateImpl(
                trackerManager = trackerManager,
            ))
    }
}
