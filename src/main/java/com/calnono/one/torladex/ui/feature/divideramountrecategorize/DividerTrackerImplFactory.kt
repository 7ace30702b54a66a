/*
 * Builds DividerAmountRecategorizeTrackerImpl instances for dependency injection. The factory
 * holds a provider of AnalyticsTracker, and on each get it resolves that provider and passes the
 * tracker to newInstance, which calls the implementation's constructor.
 */
package com.calnono.one.torladex.ui.feature.divideramountrecategorize

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import analytics2.AnalyticsTracker

class DividerTrackerImplFactory(
    private val trackerManager: a_2<AnalyticsTracker>
) : e_2<DividerAmountRecategorizeTracker.DividerAmountRecategorizeTrackerImpl> {
    /**
     * Each call creates a fresh implementation, so a pgType set on one instance from this factory
     * is not seen by another.
     */
    override fun get(): DividerAmountRecategorizeTracker.DividerAmountRecategorizeTrackerImpl {
        return newInstance(trackerManager.get())
    }
    companion object {
        @JvmStatic
        fun create(
            trackerManager: a_2<AnalyticsTracker>
        ): DividerTrackerImplFactory {
            // Only wraps the provider; nothing is resolved until get is called.
            return DividerTrackerImplFactory(trackerManager)
        }

        @JvmStatic
        fun newInstance(
            trackerManager: AnalyticsTracker
        ): DividerAmountRecategorizeTracker.DividerAmountRecategorizeTrackerImpl {
            return DividerAmountRecategorizeTracker.DividerAmountRecategorizeTrackerImpl(
                trackerManager
            )
        }
    }
}
