/*
 * Builds the tracker implementation from a provider of AnalyticsTracker, in the shape of a Dagger
 * factory. get() asks the provider for a tracker and constructs a new instance on every call, so
 * the factory keeps no instance of its own.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.tracker

import analytics2.AnalyticsTracker
import dagger.internal.Factory
import javax.inject.Provider

class ProductsDisplayOptionsTrackerImplFactory(
    private val trackerManagerProvider: Provider<AnalyticsTracker>,
) : Factory<ProductsDisplayOptionsTracker.ProductsDisplayOptionsTrackerImpl> {

    /**
     * Resolves the provider at call time rather than at factory creation, so the tracker is
     * obtained lazily.
     */
    override fun get(): ProductsDisplayOptionsTracker.ProductsDisplayOptionsTrackerImpl =
        newInstance(trackerManagerProvider.get())

    companion object {
        // Static entry point that wraps the given provider in a new factory.
        @JvmStatic
        fun create(trackerManagerProvider: Provider<AnalyticsTracker>): ProductsDisplayOptionsTrackerImplFactory =
            ProductsDisplayOptionsTrackerImplFactory(trackerManagerProvider)

        // Constructs the implementation directly from an already resolved tracker.
        @JvmStatic
        fun newInstance(trackerManager: AnalyticsTracker): ProductsDisplayOptionsTracker.ProductsDisplayOptionsTrackerImpl =
                ProductsDisplayOptionsTracker.ProductsDisplayOptionsTrackerImpl(trackerManager)
    }
}
