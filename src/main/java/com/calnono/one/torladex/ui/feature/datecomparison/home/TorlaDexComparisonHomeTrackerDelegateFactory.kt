/*
 * Supplies TorlaDexComparisonHomeTrackerDelegateImpl instances by resolving the AnalyticsTracker
 * provider on each get() and passing the result to newInstance. create() only wraps the provider.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class TorlaDexComparisonHomeTrackerDelegateFactory(private val trackerManager: Provider<AnalyticsTracker>) : Factory<TorlaDexComparisonHomeTrackerDelegate.TorlaDexComparisonHomeTrackerDelegateImpl> {
    /**
     * Builds a new Impl on every call, so each one starts with a null page type.
     */
    override fun get() = newInstance(trackerManager.get())

    companion object {
        @MethodMarker
        fun newInstance(trackerManager: AnalyticsTracker) = TorlaDexComparisonHomeTrackerDelegate.TorlaDexComparisonHomeTrackerDelegateImpl(trackerManager)

        @JvmStatic
        @MethodMarker
        fun create(trackerManager: Provider<AnalyticsTracker>) =
            TorlaDexComparisonHomeTrackerDelegateFactory(trackerManager)
    }
}
