/*
 * Builds FilterCategoryViewModel instances for Dagger. On each call, get resolves the
 * CategoryIconMapper provider and passes the result to newInstance, so every get returns a new
 * view model. The create method only wraps a provider and does not resolve it.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.category

import dagger.internal.Factory

import globalhistory.CategoryIconMapper

import javax.inject.Provider

class FilterCategoryFactory(
    private val categoriesIconsProvider: Provider<CategoryIconMapper>
) : Factory<FilterCategoryViewModel> {
    override fun get(): FilterCategoryViewModel {
        return newInstance(categoriesIconsProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(categoriesIconsProvider: Provider<CategoryIconMapper>): FilterCategoryFactory {
            return FilterCategoryFactory(categoriesIconsProvider)
        }

        @JvmStatic
        fun newInstance(categoriesIconsProvider: CategoryIconMapper): FilterCategoryViewModel {
            return FilterCategoryViewModel(categoriesIconsProvider)
        }
    }
}
