/*
 * Builds TaxSettlementPeriodsTracker for Dagger. create wraps the two Providers, and each get()
 * call pulls a dependency from each Provider and hands both to newInstance, which calls the
 * constructor directly. The factory holds no instance, so every get() constructs a new tracker.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods

import analytics2.AnalyticsTracker
import dagger.internal.Factory
import javax.inject.Provider

public class TaxSettlementPeriodsTrackerFactory(
    private val trackerManager: Provider<AnalyticsTracker>,
    private val taxPeriodValuesProvider: Provider<TaxPeriodValuesProvider>,
) : Factory<TaxSettlementPeriodsTracker> {
    override fun `get`(): TaxSettlementPeriodsTracker = newInstance(trackerManager.`get`(),
            taxPeriodValuesProvider.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            trackerManager: Provider<AnalyticsTracker>,
            taxPeriodValuesProvider: Provider<TaxPeriodValuesProvider>,
        ): TaxSettlementPeriodsTrackerFactory = TaxSettlementPeriodsTrackerFactory(trackerManager,
                taxPeriodValuesProvider)

        // Builds a tracker straight from dependencies already at hand, with no Providers involved.
        @JvmStatic
        public fun newInstance(trackerManager: AnalyticsTracker,
            taxPeriodValuesProvider: TaxPeriodValuesProvider): TaxSettlementPeriodsTracker =
                TaxSettlementPeriodsTracker(trackerManager, taxPeriodValuesProvider)
    }
}
