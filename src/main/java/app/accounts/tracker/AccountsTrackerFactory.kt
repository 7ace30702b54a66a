/*
 * Creates AccountsTrackerImpl for dependency injection. create wraps the two providers in a
 * factory, and get resolves them and builds the tracker through newInstance.
 */
package app.accounts.tracker

import analytics2.AnalyticsTracker
import app.accounts.tracker.AccountsTracker.AccountsTrackerImpl
import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import screen.tracking.ScreenTracker

class AccountsTrackerFactory(
    private val trackerManagerProvider: Provider<AnalyticsTracker>,
    private val lanlaVioTrackingApiProvider: Provider<ScreenTracker>
) : Factory<AccountsTrackerImpl> {

    override fun get(): AccountsTrackerImpl =
        newInstance(
            trackerManager = trackerManagerProvider.get(),
            lanlaVioTrackingApi = lanlaVioTrackingApiProvider.get()
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            trackerManagerProvider: Provider<AnalyticsTracker>,
            lanlaVioTrackingApiProvider: Provider<ScreenTracker>
        ): AccountsTrackerFactory =
            AccountsTrackerFactory(
                trackerManagerProvider = trackerManagerProvider,
                lanlaVioTrackingApiProvider = lanlaVioTrackingApiProvider
            )

        // Builds the tracker directly from resolved dependencies, with no providers involved.
        @MethodMarker
        fun newInstance(
            trackerManager: AnalyticsTracker,
            lanlaVioTrackingApi: ScreenTracker
        ): AccountsTrackerImpl =
            AccountsTrackerImpl(trackerManager = trackerManager, lanlaVioTrackingApi = lanlaVioTrackingApi)
    }
}
