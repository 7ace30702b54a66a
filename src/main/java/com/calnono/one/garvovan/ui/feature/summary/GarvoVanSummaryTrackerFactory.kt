/*
 * Dagger factory for GarvoVanSummaryTracker.Impl. get resolves the AnalyticsTracker provider and
 * constructs a new Impl on each call, while create only wraps the provider.
 */
package com.calnono.one.garvovan.ui.feature.summary

import analytics2.AnalyticsTracker
import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2

class GarvoVanSummaryTrackerFactory(
    private val trackerManager: a_2<AnalyticsTracker>
) : e_2<GarvoVanSummaryTracker.Impl> {
    override fun get(): GarvoVanSummaryTracker.Impl = newInstance(trackerManager.get())

    companion object {
        @JvmStatic
        fun create(trackerManager: a_2<AnalyticsTracker>) =
            GarvoVanSummaryTrackerFactory(trackerManager)

        // Builds Impl directly from a tracker that is already resolved.
        @JvmStatic
        fun newInstance(trackerManager: AnalyticsTracker) =
            GarvoVanSummaryTracker.Impl(trackerManager)
    }
}
