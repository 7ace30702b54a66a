/*
 * Builds GlobalHistoryContainerViewModel instances from Dagger Providers. Each get() call resolves
 * all four providers and passes the values to newInstance, which calls the constructor directly.
 * create only wraps four providers in a new factory. newInstance is the path to use when the
 * dependencies are already resolved.
 */
package com.calnono.one.pl.globalhistory.ui

import com.calnono.one.pl.globalhistory.domain.usecase.GetGlobalHistoryCategoriesUseCase
import com.calnono.one.pl.globalhistory.domain.usecase.GetGlobalHistoryProductsUseCase
import javax.inject.Provider
import dagger.internal.Factory
import globalhistory.filters.GlobalHistoryFilterManager
import globalhistory.filters.SearchState

/**
 * The factory holds providers rather than instances, so resolution waits until get() and repeats
 * on every call. Whether repeated calls return the same object depends on each provider's binding.
 */
class GlobalHistoryContainerViewModelFactory(
    private val getGlobalHistoryCategoriesUseCase: Provider<GetGlobalHistoryCategoriesUseCase>,
    private val getGlobalHistoryProductsUseCase: Provider<GetGlobalHistoryProductsUseCase>,
    private val dataHolder: Provider<SearchState>,
    private val filtersDataHolder: Provider<GlobalHistoryFilterManager>
) : Factory<GlobalHistoryContainerViewModel> {

    override fun get(): GlobalHistoryContainerViewModel =
        newInstance(
            getGlobalHistoryCategoriesUseCase = getGlobalHistoryCategoriesUseCase.get(),
            getGlobalHistoryProductsUseCase = getGlobalHistoryProductsUseCase.get(),
            dataHolder = dataHolder.get(),
            filtersDataHolder = filtersDataHolder.get()
        )

    companion object Creator {
        @JvmStatic
        fun create(
            getGlobalHistoryCategoriesUseCase: Provider<GetGlobalHistoryCategoriesUseCase>,
            getGlobalHistoryProductsUseCase: Provider<GetGlobalHistoryProductsUseCase>,
            dataHolder: Provider<SearchState>,
            filtersDataHolder: Provider<GlobalHistoryFilterManager>
        ): GlobalHistoryContainerViewModelFactory =
            GlobalHistoryContainerViewModelFactory(
                getGlobalHistoryCategoriesUseCase,
                getGlobalHistoryProductsUseCase,
                dataHolder,
                filtersDataHolder
            )

        // The constructor call is positional, so this argument order must follow the ViewModel
        // constructor if its parameters are reordered.
        @JvmStatic
        fun newInstance(
            getGlobalHistoryCategoriesUseCase: GetGlobalHistoryCategoriesUseCase,
            getGlobalHistoryProductsUseCase: GetGlobalHistoryProductsUseCase,
            dataHolder: SearchState,
            filtersDataHolder: GlobalHistoryFilterManager
        ): GlobalHistoryContainerViewModel =
            GlobalHistoryContainerViewModel(
                getGlobalHistoryCategoriesUseCase,
                getGlobalHistoryProductsUseCase,
                dataHolder,
                filtersDataHolder
            )
    }

}
