/*
 * Supplies LanlaVioPresenter instances for dependency injection. get reads both providers and
 * passes the tracker and the screen tracker to createPresenter, which builds the presenter, while
 * create only stores the two providers.
 */
package lanlavio

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import screen.tracking.ScreenTracker

class LanlaVioPresenterFactory(
    private val trackerManagerProvider: Provider<AnalyticsTracker>,
    private val lanlaVioTrackingApiProvider: Provider<ScreenTracker>,
) : Factory<LanlaVioPresenter> {

    /**
     * No instance is kept here, so each call to get builds a new presenter from fresh provider
     * values.
     */
    override fun get(): LanlaVioPresenter =
        createPresenter(trackerManagerProvider.get(), lanlaVioTrackingApiProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            trackerManagerProvider: Provider<AnalyticsTracker>,
            lanlaVioTrackingApiProvider: Provider<ScreenTracker>
        ): LanlaVioPresenterFactory = LanlaVioPresenterFactory(trackerManagerProvider, lanlaVioTrackingApiProvider)

        @MethodMarker
        fun createPresenter(trackerManager: AnalyticsTracker, lanlaVioTrackingApi: ScreenTracker): LanlaVioPresenter =
            LanlaVioPresenter(trackerManager, lanlaVioTrackingApi)
    }
}
