/*
 * Creates RealTimeOfferTrackerImpl from providers of AnalyticsTracker and Gson, in the same way as
 * the view model factory: the providers are resolved on each get(), and
 * provideRealTimeOfferTracker does the actual construction from the resolved values.
 */
package com.calnono.one.lanvodex.ui.feature.webview.ui

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.google.gson.Gson
import javax.inject.Provider
import dagger.internal.Factory

public class RealTimeOfferTrackerFactory(
    private val trackerManager: Provider<AnalyticsTracker>,
    private val gson: Provider<Gson>
) : Factory<RealTimeOfferTracker.RealTimeOfferTrackerImpl> {
    /**
     * Builds a new instance on every call; nothing here caches it.
     */
    override fun `get`(): RealTimeOfferTracker.RealTimeOfferTrackerImpl =
        provideRealTimeOfferTracker(trackerManager.`get`(), gson.`get`())

    public companion object {
        @JvmStatic
        @MethodMarker
        public fun newInstance(trackerManager: Provider<AnalyticsTracker>, gson: Provider<Gson>):
            RealTimeOfferTrackerFactory = RealTimeOfferTrackerFactory(trackerManager, gson)

        // Takes values rather than providers, so it can be called directly when both dependencies
        // are already at hand.
        @JvmStatic
        @MethodMarker
        public fun provideRealTimeOfferTracker(trackerManager: AnalyticsTracker, gson: Gson):
            RealTimeOfferTracker.RealTimeOfferTrackerImpl =
            RealTimeOfferTracker.RealTimeOfferTrackerImpl(trackerManager, gson)
    }
}
