/*
 * Dagger factory for BLFiltersViewModel. Each get() call takes the data source from the provider
 * and builds a new view model through newInstance, and create wraps a provider in a factory.
 */
package com.calnono.one.branchlocator.filters

import com.calnono.one.branchlocator.filters.model.BLFiltersDataSource
import javax.inject.Provider
import dagger.internal.Factory

class BLFiltersViewModel_Factory(
    private val bLFiltersLocalDataSource: Provider<BLFiltersDataSource>
) : Factory<BLFiltersViewModel> {

    override fun get(): BLFiltersViewModel = newInstance(bLFiltersLocalDataSource.get())

    companion object {
        @JvmStatic
        fun create(bLFiltersLocalDataSource: Provider<BLFiltersDataSource>): BLFiltersViewModel_Factory =
            BLFiltersViewModel_Factory(bLFiltersLocalDataSource)

        @JvmStatic
        fun newInstance(bLFiltersLocalDataSource: BLFiltersDataSource): BLFiltersViewModel =
            BLFiltersViewModel(bLFiltersLocalDataSource)
    }
}
