/*
 * Dagger-style factory that produces BillsTracker.BillsTrackerImpl. create wraps a Provider of
 * AnalyticsTracker, and each get() builds a fresh implementation through newBillsTracker. The
 * factory itself does no caching or scoping.
 */
package bills.tracker

import analytics2.AnalyticsTracker
import javax.inject.Provider
import dagger.internal.Factory

class BillsTrackerFactory(
    private val trackerManager: Provider<AnalyticsTracker>,
) : Factory<BillsTracker.BillsTrackerImpl> {
    override fun get(): BillsTracker.BillsTrackerImpl = newBillsTracker(
        trackerManager.get()
    )

    companion object {
        @JvmStatic
        fun create(
            trackerManager: Provider<AnalyticsTracker>,
        )
                : BillsTrackerFactory {
            return BillsTrackerFactory(trackerManager)
        }

        @JvmStatic
        fun newBillsTracker(trackerManager: AnalyticsTracker)
                : BillsTracker.BillsTrackerImpl {
            return BillsTracker.BillsTrackerImpl(trackerManager)
        }
    }
}
