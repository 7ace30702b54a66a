/*
 * Dagger factory for LoanTrackerImpl that holds providers for both tracking back ends and builds a
 * tracker from them on request.
 */
package app.loans.tracking

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.loans.tracking.LoanTracker.LoanTrackerImpl
import screen.tracking.ScreenTracker

class LoanTrackerImplFactory constructor(
    private val trackerManager: Provider<AnalyticsTracker>,
    private val lanlaVioTrackingApi: Provider<ScreenTracker>
) : Factory<LoanTrackerImpl> {

    /**
     * Resolves both providers on every call and returns a new LoanTrackerImpl. The factory keeps
     * no instance itself, so having one app-scoped tracker depends on the component caching it.
     */
    override fun get(): LoanTrackerImpl {
        return newInstance(trackerManager.get(), lanlaVioTrackingApi.get())
    }

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            trackerManager: Provider<AnalyticsTracker>,
            lanlaVioTrackingApi: Provider<ScreenTracker>
        ): LoanTrackerImplFactory {
            return LoanTrackerImplFactory(
                trackerManager,
                lanlaVioTrackingApi
            )
        }

        /**
         * Builds the tracker directly from already-resolved dependencies, without going through
         * providers.
         */
        @JvmStatic
        @MethodMarker
        fun newInstance(
            trackerManager: AnalyticsTracker,
            lanlaVioTrackingApi: ScreenTracker
        ): LoanTrackerImpl {
            return LoanTrackerImpl(
                trackerManager,
                lanlaVioTrackingApi
            )
        }
    }
}
