/*
 * Creates TorlaDexBudgetTrackerImpl from a provider of AnalyticsTracker. create wraps the
 * provider, get resolves it, and newInstance calls the constructor. The factory caches nothing, so
 * each get call builds a new tracker whose pgType starts as null.
 */
package com.calnono.one.torladex.ui.feature.budget

import analytics2.AnalyticsTracker
import dagger.internal.Factory
import javax.inject.Provider

public class TorlaDexBudgetTrackerImpl_Factory(
    private val trackerManagerProvider: Provider<AnalyticsTracker>,
) : Factory<TorlaDexBudgetTracker.TorlaDexBudgetTrackerImpl> {
    /**
     * The provider is asked again on every call, and a new implementation is returned each time.
     */
    override fun `get`(): TorlaDexBudgetTracker.TorlaDexBudgetTrackerImpl =
            newInstance(trackerManagerProvider.`get`())

    public companion object TrackerImplFactoryHelper {
        /**
         * Creates a factory for [com.calnono.one.torladex.ui.feature.budget.TorlaDexBudgetTracker.TorlaDexBudgetTrackerImpl].
         */
        @JvmStatic
        public fun create(trackerManagerProvider: Provider<AnalyticsTracker>): TorlaDexBudgetTrackerImpl_Factory =
                TorlaDexBudgetTrackerImpl_Factory(trackerManagerProvider)

        /**
         * Builds an instance of [com.calnono.one.torladex.ui.feature.budget.TorlaDexBudgetTracker.TorlaDexBudgetTrackerImpl] from the given tracker manager.
         */
        @JvmStatic
        public fun newInstance(trackerManager: AnalyticsTracker): TorlaDexBudgetTracker.TorlaDexBudgetTrackerImpl =
                TorlaDexBudgetTracker.TorlaDexBudgetTrackerImpl(trackerManager)
    }
}
