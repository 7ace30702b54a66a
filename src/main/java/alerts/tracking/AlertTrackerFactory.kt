package alerts.tracking

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

/**
 * Factory for creating [AlertTracker] instances with injected dependencies.
 * @property trackerManagerProvider Provider for [AnalyticsTracker].
 */
class AlertTrackerFactory(
    private val trackerManagerProvider: Provider<AnalyticsTracker>
) : Factory<AlertTracker.AlertTrackerImpl> {

    /**
     * Creates a new [AlertTracker] instance.
     * @return A new instance of [AlertTracker.AlertTrackerImpl] with injected dependencies.
     */
    override fun get(): AlertTracker.AlertTrackerImpl {
        // Builds a new AlertTrackerImpl on every call and resolves the tracker from the provider
        // each time. Nothing is cached here.
        return newInstance(trackerManagerProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun provideAlertTrackerFactory(analyticsTracker: Provider<AnalyticsTracker>): AlertTrackerFactory {
            // Keeps the provider unresolved. AnalyticsTracker is fetched only when get() runs.
            return AlertTrackerFactory(trackerManagerProvider = analyticsTracker)
        }

        /**
         * Builds an instance directly from an already resolved tracker, without any provider.
         */
        @MethodMarker
        fun newInstance(trackerManager: AnalyticsTracker): AlertTracker.AlertTrackerImpl {
            return AlertTracker.AlertTrackerImpl(
                trackerManager = trackerManager
            )
        }
    }
}
