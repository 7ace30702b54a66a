/*
 * The view model loads popular and other filter items as a pair, and saves and restores the
 * selected filters through this contract.
 */
package com.calnono.one.branchlocator.filters.model

import com.calnono.one.branchlocator.filters.BLFilter
import com.calnono.one.branchlocator.filters.BLFilterItem

interface BLFiltersDataSource {
    fun loadFilterList(): Pair<List<BLFilterItem>, List<BLFilterItem>>
    fun saveSelectedFilterList(selectedFilters: List<BLFilter?>)
    fun loadSavedFilterList(): List<BLFilter>
}
