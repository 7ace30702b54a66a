/*
 * Builds AccountDetailTrackerImpl instances for Dagger from two providers. get() resolves both
 * providers at call time and hands the values to createInstance, so every get() returns a new
 * tracker; newInstance only stores the providers and resolves nothing.
 */
package accountdetail

import analytics2.AnalyticsTracker
import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import screen.tracking.ScreenTracker

public class AccountDetailTrackerFactory(
    private val trackerManager: Provider<AnalyticsTracker>,
    private val lanlaVioTrackingApi: Provider<ScreenTracker>
): Factory<AccountDetailTracking.AccountDetailTrackerImpl> {

    public companion object {

        @JvmStatic
        @MethodMarker
        public fun newInstance(
            trackerManager: Provider<AnalyticsTracker>,

            lanlaVioTrackingApi: Provider<ScreenTracker>
        ): AccountDetailTrackerFactory {
            // The providers are kept as given; a failing provider only surfaces later, when get()
            // is called.
            return AccountDetailTrackerFactory(
                trackerManager,
                lanlaVioTrackingApi
            )
        }

        @MethodMarker
        public fun createInstance(
            trackerManager: AnalyticsTracker,

            lanlaVioTrackingApi: ScreenTracker
        ): AccountDetailTracking.AccountDetailTrackerImpl {
            return AccountDetailTracking.AccountDetailTrackerImpl(
                trackerManager,
                lanlaVioTrackingApi
            )
        }
    }

    /**
     * No caching happens here, so any reuse of one tracker has to come from the component's
     * scoping.
     */
    override fun get(): AccountDetailTracking.AccountDetailTrackerImpl {
        return createInstance(
            trackerManager.get(),
            lanlaVioTrackingApi.get()
        )
    }
}
