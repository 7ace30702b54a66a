/*
 * Holds the branch-locator filter lists in LiveData for a screen to observe, and tracks which
 * filters are selected. loadFilterData fills the popular and other lists from the data source,
 * marks saved selections again by name, then decides whether the more/less button shows.
 * applyFiltersSelected marks matching items and saves the whole current selection, while
 * deselectAllFilters snapshots the selection, clears it and signals removeSelectedItems. Selection
 * is changed by setting isSelected on the BLFilter objects inside the lists, not by posting new
 * list values.
 */
package com.calnono.one.branchlocator.filters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnono.one.branchlocator.filters.model.BLFiltersDataSource
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(AppScope::class)
class BLFiltersViewModel(private val bLFiltersLocalDataSource: BLFiltersDataSource) : ViewModel() {
    /**
     * Snapshot of the selection taken by deselectAllFilters just before it clears every flag.
     */
    private var cachedSelectedFilters: List<BLFilter>? = null

    internal var mostPopularData = MutableLiveData<List<BLFilterItem>>()

    internal var othersData = MutableLiveData<List<BLFilterItem>>()

    /**
     * Starts false, is flipped by loadSeeAllFilters, and is forced true when there are no popular
     * filters.
     */
    internal var onSeeAll = MutableLiveData(false)

    internal var moreLessButtonVisibility = MutableLiveData<Boolean>()

    internal var removeSelectedItems = MutableLiveData<Boolean>()

    /**
     * The button shows only when both lists have items: empty others gives false, and others with
     * items but no popular items gives false and sets onSeeAll to true.
     */
    private fun checkMoreLessButtonVisibility() {
        moreLessButtonVisibility.value = if (othersData.value.isNullOrEmpty()) {
            false
        } else {
            // Without popular filters the full list is shown right away
            if (mostPopularData.value.isNullOrEmpty()) {
                onSeeAll.value = true
                false
            } else {
                true
            }
        }
    }

    /**
     * Popular items come first and other items after them, each in list order, and a null list
     * adds nothing.
     */
    private fun getSelectedFilters(): List<BLFilter> = buildList {
        mostPopularData.value?.filter {
            it.filter?.isSelected == true
        }?.forEach { add(it.filter) }

        othersData.value?.filter {
            it.filter?.isSelected == true
        }?.forEach { add(it.filter) }
    }


    /**
     * Matches by name and only for NORMAL items, so one saved filter selects every NORMAL item
     * with that name in either list. It only sets flags and never clears them, and null input does
     * nothing.
     */
    private fun selectSavedFilters(selectedFilters: List<BLFilter>?) {
        selectedFilters?.forEach { filter ->
            mostPopularData.value?.filter {
                it.bLFilterType == BLFilterType.NORMAL &&
                        it.filter.name == filter.name
            }?.forEach { it.filter.isSelected = true }
            othersData.value?.filter {
                it.bLFilterType == BLFilterType.NORMAL &&
                        it.filter.name == filter.name
            }?.forEach { it.filter.isSelected = true }
        }
    }

    /**
     * An item is marked when its filter equals a passed-in one. Nothing is cleared here, so the
     * saved list also keeps filters that were selected before this call.
     */
    internal fun applyFiltersSelected(
        mostPopularFilterSelected: List<BLFilter?>,
        otherFilterSelected: List<BLFilter?>
    ) {
        mostPopularFilterSelected.forEach { selectedFilters ->
            mostPopularData.value?.map { filter ->
                if (filter.filter == selectedFilters) filter.filter.isSelected = true
                filter
            }
        }
        otherFilterSelected.forEach { selectedFilters ->
            othersData.value?.map { filter ->
                if (filter.filter == selectedFilters) filter.filter.isSelected = true
                filter
            }
        }
        bLFiltersLocalDataSource.saveSelectedFilterList(getSelectedFilters())
    }

    internal fun deselectAllFilters() {
        // Taken first because getSelectedFilters reads the isSelected flags that the next steps
        // clear. The cleared state is not saved to the data source here.
        cachedSelectedFilters = getSelectedFilters()
        othersData.value?.map { filter ->
            filter.filter?.isSelected = false
            filter
        }
        mostPopularData.value?.map { filter ->
            filter.filter?.isSelected = false
            filter
        }
        removeSelectedItems.value = true
    }

    /**
     * The lists must be set before the steps that follow, because the saved-selection step and the
     * visibility check both read these LiveData values.
     */
    fun loadFilterData() {
        with(bLFiltersLocalDataSource.loadFilterList()) {
            mostPopularData.value = first
            othersData.value = second
        }
        getSelectedFilters()
        selectSavedFilters(bLFiltersLocalDataSource.loadSavedFilterList())
        checkMoreLessButtonVisibility()
    }

    internal fun loadSeeAllFilters() {
        // false becomes true, true becomes false, and null compares as not false, so it becomes
        // false.
        onSeeAll.value = onSeeAll.value == false
    }
}
