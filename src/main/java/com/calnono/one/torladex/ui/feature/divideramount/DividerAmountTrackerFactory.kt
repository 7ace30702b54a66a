/*
 * Builds a DividerAmountTrackerImpl from a Provider of AnalyticsTracker. create only stores the
 * Provider, and each get() resolves it and constructs a new tracker through provideTracker.
 */
package com.calnono.one.torladex.ui.feature.divideramount

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class DividerAmountTrackerFactory (
    private val trackerManager: Provider<AnalyticsTracker>
) : Factory<DividerAmountTracker.DividerAmountTrackerImpl> {

    /**
     * Because each call constructs a new Impl, every tracker returned here starts with pgType
     * null.
     */
    override fun get(): DividerAmountTracker.DividerAmountTrackerImpl = DividerAmountTrackerFactory.provideTracker(trackerManager.get())

    companion object {

        @MethodMarker
        fun provideTracker(trackerManager: AnalyticsTracker) =
            DividerAmountTracker.DividerAmountTrackerImpl(
                trackerManager
            )

        @JvmStatic
        @MethodMarker
        fun create(
            trackerManager: Provider<AnalyticsTracker>
        ) =
            DividerAmountTrackerFactory(
                trackerManager
            )
    }
}
