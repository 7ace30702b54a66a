/*
 * Dagger factory for AccountCancelTrackerImpl: get resolves the AnalyticsTracker provider and
 * builds a new tracker on every call, while the static create and newInstance build the factory or
 * the tracker directly.
 */
package app.accounts.cancel

import analytics2.AnalyticsTracker
import app.accounts.cancel.AccountCancelTracker.AccountCancelTrackerImpl
import javax.inject.Provider
import dagger.internal.Factory

class AccountCancelTrackerFactory(private val trackerManagerProvider: Provider<AnalyticsTracker>) :
    Factory<AccountCancelTrackerImpl> {
    override fun get() = newInstance(trackerManagerProvider.get())

    companion object {
        @JvmStatic
        fun create(trackerManagerProvider: Provider<AnalyticsTracker>) =
            AccountCancelTrackerFactory(trackerManagerProvider)

        @JvmStatic
        fun newInstance(trackerManager: AnalyticsTracker) =
            AccountCancelTrackerImpl(trackerManager)
    }
}
