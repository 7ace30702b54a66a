/*
 * Dagger factory for LoanDetailTrackerImpl that resolves the AnalyticsTracker and ScreenTracker
 * providers and passes them to the constructor.
 */
package Fl

import analytics2.AnalyticsTracker
import javax.inject.Provider
import dagger.internal.Factory
import Fl.LoanDetailTracker.LoanDetailTrackerImpl
import screen.tracking.ScreenTracker

class LoanDetailTrackerImplFactory(
    private val trackerManager: Provider<AnalyticsTracker>,
    private val lanlaVioTrackingApi: Provider<ScreenTracker>
) : Factory<LoanDetailTrackerImpl> {
    /**
     * Each call resolves both providers again and builds a new instance.
     */
    override fun get(): LoanDetailTrackerImpl =
        newInstance(trackerManager.get(), lanlaVioTrackingApi.get())

    companion object {
        @JvmStatic
        fun create(
            trackerManager: Provider<AnalyticsTracker>,
            lanlaVioTrackingApi: Provider<ScreenTracker>
        ): LoanDetailTrackerImplFactory = LoanDetailTrackerImplFactory(trackerManager, lanlaVioTrackingApi)

        // Builds the tracker from dependencies that are already resolved, without going through
        // providers.
        @JvmStatic
        fun newInstance(
            trackerManager: AnalyticsTracker,
            lanlaVioTrackingApi: ScreenTracker
        ): LoanDetailTrackerImpl = LoanDetailTrackerImpl(trackerManager, lanlaVioTrackingApi)
    }
}
