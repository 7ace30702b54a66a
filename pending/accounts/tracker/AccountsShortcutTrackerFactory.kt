/*
 * Builds AccountsShortcutTracker from two providers. get resolves both providers at call time and
 * passes the values to newInstance. create only wraps the providers.
 */
package accounts.tracker

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import javax.inject.Provider
import screen.tracking.ScreenTracker
import dagger.internal.Factory

class AccountsShortcutTrackerFactory(
    private val trackerManager: Provider<AnalyticsTracker>,
    private val lanlaVioTrackingApi: Provider<ScreenTracker>
) : Factory<AccountsShortcutTracker> {

    override fun get(): AccountsShortcutTracker {
        // Each call constructs a new tracker from freshly obtained dependencies.
        return newInstance(trackerManager.get(), lanlaVioTrackingApi.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            trackerManager: Provider<AnalyticsTracker>,
            lanlaVioTrackingApi: Provider<ScreenTracker>
        ): AccountsShortcutTrackerFactory {
            // Stores the providers without calling them, so no dependency is resolved until get.
            return AccountsShortcutTrackerFactory(trackerManager, lanlaVioTrackingApi)
        }

        @MethodMarker
        fun newInstance(
            trackerManager: AnalyticsTracker,
            lanlaVioTrackingApi: ScreenTracker
        ): AccountsShortcutTracker {
            return AccountsShortcutTracker(trackerManager, lanlaVioTrackingApi)
        }
    }
}
