/*
 * Builds StandingOrderTrackerImpl for Dagger from providers of its two dependencies.
 */
package standingorder4

import analytics2.AnalyticsTracker
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider

class StandingOrderTrackerFactory(
    private val trackerManager: Provider<AnalyticsTracker>,
    private val coreConfig: Provider<CurrencyFormatOptions>
) : Factory<StandingOrderTrackerImpl> {
    /**
     * Reads both providers on each call and returns a new StandingOrderTrackerImpl, so sharing one
     * instance must come from a scope elsewhere.
     */
    override fun get(): StandingOrderTrackerImpl {
        return newInstance(trackerManager.get(), coreConfig.get())
    }

    companion object {
        @JvmStatic
        fun create(
            trackerManager: Provider<AnalyticsTracker>,
            coreConfig: Provider<CurrencyFormatOptions>
        ): StandingOrderTrackerFactory {
            // Only wraps the providers; no dependency is resolved until get() runs.
            return StandingOrderTrackerFactory(
                trackerManager = trackerManager,
                coreConfig = coreConfig
            )
        }

        /**
         * Builds an instance straight from resolved dependencies, with no providers involved.
         */
        @JvmStatic
        fun newInstance(
            trackerManager: AnalyticsTracker,
            coreConfig: CurrencyFormatOptions
        ): StandingOrderTrackerImpl {
            return StandingOrderTrackerImpl(trackerManager = trackerManager, coreConfig = coreConfig)
        }
    }
}
