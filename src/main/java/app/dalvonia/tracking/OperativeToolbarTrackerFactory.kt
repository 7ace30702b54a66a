/*
 * Builds OperativeToolbarTrackerImpl instances in the shape of a Dagger factory. create keeps a
 * Provider of AnalyticsTracker, and each get call asks it for a tracker to build a new
 * implementation. newInstance skips the provider and takes a tracker directly.
 */
package app.dalvonia.tracking

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class OperativeToolbarTrackerFactory(private val trackerManagerProvider: Provider<AnalyticsTracker>) :
    Factory<OperativeToolbarTracker.OperativeToolbarTrackerImpl> {
    /**
     * Each call returns a fresh instance, so a gp type stored on one is not seen by another made
     * here.
     */
    override fun get() = OperativeToolbarTracker.OperativeToolbarTrackerImpl(trackerManagerProvider.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(trackerManagerProvider: Provider<AnalyticsTracker>): OperativeToolbarTrackerFactory =
            OperativeToolbarTrackerFactory(trackerManagerProvider)

        @MethodMarker
        @JvmStatic
        fun newInstance(trackerManager: AnalyticsTracker): OperativeToolbarTracker.OperativeToolbarTrackerImpl =
            OperativeToolbarTracker.OperativeToolbarTrackerImpl(trackerManager)
    }
}
