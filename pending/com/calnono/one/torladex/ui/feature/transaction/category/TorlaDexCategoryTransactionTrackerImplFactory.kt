/*
 * A Dagger Factory that builds TorlaDexCategoryTransactionTrackerImpl from a Provider of
 * AnalyticsTracker. The companion's create and the helper's create both just wrap the given
 * provider in a new factory. get() goes through the helper's newInstance, which calls the
 * implementation's constructor.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class TorlaDexCategoryTransactionTrackerImplFactory(
    private val trackerManager: Provider<AnalyticsTracker>
) : Factory<TorlaDexCategoryTransactionTracker.TorlaDexCategoryTransactionTrackerImpl> {
    override fun get(): TorlaDexCategoryTransactionTracker.TorlaDexCategoryTransactionTrackerImpl {
        // The provider is queried on every get(), and each call returns a new tracker; nothing in
        // this factory caches either value.
        return helper.newInstance(trackerManager.get())
    }

    companion object {
        val helper = TorlaDexCategoryTransactionTrackerImplFactoryHelper

        @MethodMarker
        fun create(
            _trackerManagerProvider: Provider<AnalyticsTracker>
        ): TorlaDexCategoryTransactionTrackerImplFactory {
            return helper.create(_trackerManagerProvider)
        }
    }

    object TorlaDexCategoryTransactionTrackerImplFactoryHelper {
        @MethodMarker
        fun create(
            trackerManager: Provider<AnalyticsTracker>
        ): TorlaDexCategoryTransactionTrackerImplFactory {
            return TorlaDexCategoryTransactionTrackerImplFactory(trackerManager)
        }

        @MethodMarker
        fun newInstance(
            trackerManager: AnalyticsTracker
        ): TorlaDexCategoryTransactionTracker.TorlaDexCategoryTransactionTrackerImpl {
            return TorlaDexCategoryTransactionTracker.TorlaDexCategoryTransactionTrackerImpl(
                trackerManager
            )
        }
    }
}
