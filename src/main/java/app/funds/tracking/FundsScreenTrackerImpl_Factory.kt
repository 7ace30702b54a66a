/*
 * Dagger factory for FundsScreenTrackerImpl: create wraps the two providers, and get pulls a fresh
 * value from each and passes them to newInstance, which calls the constructor. The factory keeps
 * no cache, so every get call builds a new tracker, and any single-instance behaviour must come
 * from whatever holds the factory.
 */
package app.funds.tracking

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.funds.tracking.FundsScreenTracker.FundsScreenTrackerImpl
import dagger.internal.Factory
import javax.inject.Provider
import screen.tracking.ScreenTracker

class FundsScreenTrackerImpl_Factory(
    private val trackerManagerProvider: Provider<AnalyticsTracker>,
    private val lanlaVioTrackingApiProvider: Provider<ScreenTracker>
) : Factory<FundsScreenTrackerImpl> {

    override fun get(): FundsScreenTrackerImpl {
        return newInstance(trackerManagerProvider.get(), lanlaVioTrackingApiProvider.get())
    }

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            trackerManagerProvider: Provider<AnalyticsTracker>,
            lanlaVioTrackingApiProvider: Provider<ScreenTracker>
        ): FundsScreenTrackerImpl_Factory {
            return FundsScreenTrackerImpl_Factory(trackerManagerProvider, lanlaVioTrackingApiProvider)
        }

        @MethodMarker
        fun newInstance(
            trackerManager: AnalyticsTracker,
            lanlaVioTrackingApi: ScreenTracker
        ): FundsScreenTrackerImpl {
            return FundsScreenTrackerImpl(trackerManager, lanlaVioTrackingApi)
        }
    }
}
