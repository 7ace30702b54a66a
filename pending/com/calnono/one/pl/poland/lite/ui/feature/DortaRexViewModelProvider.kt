/*
 * A factory for DortaRexViewModel that keeps two dependency providers and resolves them only when
 * get() is called, passing the results on to createViewModel.
 */
package com.calnono.one.pl.poland.lite.ui.feature

import app.protection.DependencyProvider2 as DependencyProvider
import dagger.internal.Factory as InstanceFactory
import globalhistory.filters.GlobalHistoryFilterManager
import globalhistory.filters.SearchState

/**
 * Neither provider is read in the constructor, so building the factory calls get() on neither.
 */
class DortaRexViewModelProvider(
    private val dataHolder: DependencyProvider<SearchState>,
    private val filtersDataHolder: DependencyProvider<GlobalHistoryFilterManager>
) : InstanceFactory<DortaRexViewModel> {
    /**
     * Each call builds a new DortaRexViewModel from freshly fetched dependencies.
     */
    override fun get(): DortaRexViewModel {
        return ViewModelCreator.createViewModel(
            dataHolder.get(),
            filtersDataHolder.get()
        )
    }

    /**
     * newInstance wraps the providers in a new factory. createViewModel builds the view model
     * directly from ready instances and is the one path get() uses.
     */
    companion object ViewModelCreator {
        @JvmStatic
        fun newInstance(
            dataHolder: DependencyProvider<SearchState>,
            filtersDataHolder: DependencyProvider<GlobalHistoryFilterManager>
        ): DortaRexViewModelProvider {
            return DortaRexViewModelProvider(dataHolder, filtersDataHolder)
        }

        @JvmStatic
        fun createViewModel(
            dataHolder: SearchState,
            filtersDataHolder: GlobalHistoryFilterManager
        ): DortaRexViewModel {
            return DortaRexViewModel(dataHolder, filtersDataHolder)
        }
    }
}
