/*
 * Dagger-style factory that builds the transaction detail tracker implementation from two
 * providers. get() asks each provider for a value on every call and passes both to newTracker, so
 * it caches nothing and returns a new instance each time. create only wraps the providers, and
 * newTracker is the one place the constructor is called.
 */
package accounts.transactiondetail.tracking

import analytics2.AnalyticsTracker
import javax.inject.Provider
import dagger.internal.Factory
import screen.tracking.ScreenTracker
import accounts.transactiondetail.tracking.TransactionDetailTracker.TransactionDetailTrackerImpl

class TransactionDetailTrackerFactory(
    private val trackerManagerProvider: Provider<AnalyticsTracker>,
    private val lanlaVioTrackingApiProvider: Provider<ScreenTracker>,
) : Factory<TransactionDetailTrackerImpl> {
    override fun get(): TransactionDetailTrackerImpl = newTracker(trackerManagerProvider.get(), lanlaVioTrackingApiProvider.get())

    companion object {
        // @JvmStatic lets Java callers use these as static methods on the class.
        @JvmStatic
        fun create(trackerManagerProvider: Provider<AnalyticsTracker>,
            lanlaVioTrackingApiProvider: Provider<ScreenTracker>): TransactionDetailTrackerFactory = TransactionDetailTrackerFactory(trackerManagerProvider, lanlaVioTrackingApiProvider)

        @JvmStatic
        fun newTracker(trackerManager: AnalyticsTracker, lanlaVioTrackingApi: ScreenTracker):
                TransactionDetailTrackerImpl =
                TransactionDetailTrackerImpl(trackerManager, lanlaVioTrackingApi)
    }
}
