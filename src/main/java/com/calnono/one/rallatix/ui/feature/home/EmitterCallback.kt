/*
 * Builds HomeTracking.ButtonConfig instances for Dagger. create wraps the two providers. get
 * resolves both providers and hands the results to newInstance, which calls the ButtonConfig
 * constructor directly.
 */
package com.calnono.one.rallatix.ui.feature.home

import analytics2.AnalyticsTracker
import dagger.internal.Factory
import javax.inject.Provider
import screen.tracking.ScreenTracker

class EmitterCallback(
    private val trackerManager: Provider<AnalyticsTracker>,
    private val lanlaVioTrackingApi: Provider<ScreenTracker>
) : Factory<HomeTracking.ButtonConfig> {

    /**
     * Both providers are read on each call, so every get builds a fresh ButtonConfig from whatever
     * instances the providers return at that moment.
     */
    override fun get(): HomeTracking.ButtonConfig =
        newInstance(trackerManager.get(), lanlaVioTrackingApi.get())

    companion object {
        @JvmStatic
        fun create(
            trackerManager: Provider<AnalyticsTracker>,
            lanlaVioTrackingApi: Provider<ScreenTracker>
        ): EmitterCallback = EmitterCallback(trackerManager, lanlaVioTrackingApi)

        @JvmStatic
        fun newInstance(
            trackerManager: AnalyticsTracker,
            lanlaVioTrackingApi: ScreenTracker
        ): HomeTracking.ButtonConfig = HomeTracking.ButtonConfig(trackerManager, lanlaVioTrackingApi)
    }
}
