/*
 * Builds GlobalHistoryFiltersViewModel instances from two providers, one for the filter manager
 * and one for the category icon mapper. The factory holds only the two providers. Its get method
 * resolves both and hands them to createViewModel, which calls the view model constructor.
 */
package com.calnono.one.pl.globalhistory.ui.filters

import javax.inject.Provider as a_2
import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2
import globalhistory.CategoryIconMapper
import globalhistory.filters.GlobalHistoryFilterManager

class GlobalHistoryFiltersViewModelFactory(
    private val filtersDataHolder: a_2<GlobalHistoryFilterManager>,
    private val categoriesIconsProvider: a_2<CategoryIconMapper>
) : e_2<GlobalHistoryFiltersViewModel> {

    /**
     * Each call reads both providers again and returns a new view model. Whether the manager and
     * mapper inside are shared between calls depends on what the providers return.
     */
    override fun get(): GlobalHistoryFiltersViewModel =
        createViewModel(
            filtersDataHolder.get(),
            categoriesIconsProvider.get()
        )

    companion object {

        @JvmStatic
        @c_2
        fun create(
            filtersDataHolder: a_2<GlobalHistoryFilterManager>,
            categoriesIconsProvider: a_2<CategoryIconMapper>
        ): GlobalHistoryFiltersViewModelFactory =
            GlobalHistoryFiltersViewModelFactory(filtersDataHolder, categoriesIconsProvider)

        @c_2
        fun createViewModel(
            filtersDataHolder: GlobalHistoryFilterManager,
            categoriesIconsProvider: CategoryIconMapper
        ): GlobalHistoryFiltersViewModel = GlobalHistoryFiltersViewModel(filtersDataHolder, categoriesIconsProvider)
    }
}
