/*
 * Dagger-style Factory that builds a fresh TrackerImpl from the two injected Providers. create
 * wraps the Providers, and newInstance constructs directly from resolved instances.
 */
package app.loan.tracking

import analytics2.AnalyticsTracker
import javax.inject.Provider
import dagger.internal.Factory
import screen.tracking.ScreenTracker

class LoanTransactionTrackerFactory(
    private val trackerManager: Provider<AnalyticsTracker>,
    private val lanlaVioTrackingApi: Provider<ScreenTracker>
) : Factory<LoanTransactionTracker.TrackerImpl> {

    override fun get(): LoanTransactionTracker.TrackerImpl {
        // Both Providers are resolved on every get(), and each call returns a new TrackerImpl.
        return newInstance(trackerManager.get(), lanlaVioTrackingApi.get())
    }

    companion object {
        @JvmStatic
        fun create(
            trackerManager: Provider<AnalyticsTracker>,
            lanlaVioTrackingApi: Provider<ScreenTracker>
        ): LoanTransactionTrackerFactory {
            return LoanTransactionTrackerFactory(trackerManager, lanlaVioTrackingApi)
        }

        @JvmStatic
        fun newInstance(
            trackerManager: AnalyticsTracker,
            lanlaVioTrackingApi: ScreenTracker
        ): LoanTransactionTracker.TrackerImpl {
            return LoanTransactionTracker.TrackerImpl(trackerManager, lanlaVioTrackingApi)
        }
    }
}
