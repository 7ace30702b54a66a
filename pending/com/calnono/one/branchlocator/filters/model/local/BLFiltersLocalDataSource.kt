/*
 * Builds the two branch locator filter lists and loads or saves the selected filters.
 * loadFilterList builds the popular list first, then passes it into the other-list pipeline. That
 * pipeline applies custom visibility, removes entries already in the popular list and drops group
 * entries left empty. Every choice reads static state from BranchLocatorHomeActivity, so results
 * reflect that state at call time. Saved selections pass straight to and from
 * BLPreferencesManager.
 */
package com.calnono.one.branchlocator.filters.model.local

import android.content.Context
import injection.config.AppScope
import com.calnono.one.branchlocator.BLPreferencesManager
import com.calnono.one.branchlocator.BLUtils
import com.calnono.one.branchlocator.BranchLocatorHomeActivity
import com.calnono.one.branchlocator.filters.BLFilter
import com.calnono.one.branchlocator.filters.BLFilterItem
import com.calnono.one.branchlocator.filters.model.BLFiltersDataSource
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Anvil binds this class as the BLFiltersDataSource implementation in AppScope; the context is its
 * only dependency.
 */
@ContributesBinding(AppScope::class)
class BLFiltersLocalDataSource(
    val context: Context
) : BLFiltersDataSource {

    /**
     * Local data source for the branch locator filters. Builds the filter lists and
     * loads or saves the selected filters through the Preferences Manager.
     */

    //region private methods

    //Used in loadFilterList method
    private fun redefinePopularFilters(allPopularFilters: List<BLFilterItem>): List<BLFilterItem> {
        val postFilterList: MutableList<BLFilterItem> = mutableListOf()
        // Without a custom popular configuration, the passed list is ignored and the default
        // popular list is returned whole. Otherwise each entry is kept only when the activity
        // reports it visible.
        if (!BranchLocatorHomeActivity.isCustomFilterPopular())
            postFilterList.addAll(BLUtils.generateDefaultPopularList(context, true))
        else {
            for (filter in allPopularFilters)
                // -1 marks the "all popular filters" entry
                if (filter.BLFilterCode == -1) {
                    // The all-entry is kept only when some popular filter is selected, so it is
                    // left out when nothing popular is chosen.
                    if (BranchLocatorHomeActivity.isThereAnyPopularFilterSelected())
                        postFilterList.add(filter)
                } else if (BranchLocatorHomeActivity.isPopularItemFilterVisible(filter.BLFilterCode))
                    postFilterList.add(filter)
        }
        return postFilterList.toList()
    }

    /**
     * Runs three passes in fixed order; the empty-group pass receives the list after popular
     * duplicates are removed, so its checks count only entries still present.
     */
    private fun redefineOtherFilters(
        allOtherFilterList: List<BLFilterItem>,
        postPopularFilterList: List<BLFilterItem>
    ): List<BLFilterItem> {
        val preOtherFilterList = getOthersListWithCustoms(allOtherFilterList)
        val postOtherFilterList = getOthersListWithoutDuplicatePopular(preOtherFilterList, postPopularFilterList)

        //Delete empty group header
        return getOthersListWithoutEmptyHeader(postOtherFilterList)
    }

    //Aux for redefineOtherFilters
    private fun getOthersListWithCustoms(allOtherFilterList: List<BLFilterItem>): List<BLFilterItem> {
        val postOtherList: MutableList<BLFilterItem> = mutableListOf()
        // Without a custom other configuration, the input is ignored. The default others list is
        // used when popular is also not custom; otherwise the full general list built with false
        // is used.
        if (!BranchLocatorHomeActivity.isCustomFilterOther()) {
            if (!BranchLocatorHomeActivity.isCustomFilterPopular())
                postOtherList.addAll(BLUtils.generateDefaultOthersList(context, false))
            else
                postOtherList.addAll(BLUtils.generateGeneralListFilters(context, false))
        } else
            allOtherFilterList.forEach { other ->
                if (other.filter != null) {
                    when (other.titleId) {
                        0 -> //"additional services"
                            if (BranchLocatorHomeActivity.isThereAnyAditionalServicesSelected())
                                postOtherList.add(other)
                        1 -> //"facilities"
                            if (BranchLocatorHomeActivity.isThereAnyFacilitiesSelected())
                                postOtherList.add(other)
                        2 ->  //"accessibility"
                            if (BranchLocatorHomeActivity.isThereAnyAcessibilitySelected())
                                postOtherList.add(other)
                        3 ->  //"point of interest"
                            if (BranchLocatorHomeActivity.isThereAnyPointOfInterestSelected())
                                postOtherList.add(other)
                    }
                } else {
                    if (BranchLocatorHomeActivity.isOtherItemFilterVisible(other.BLFilterCode))
                        postOtherList.add(other)
                }
            }
        return postOtherList
    }

    //Aux for redefineOtherFilters
    private fun getOthersListWithoutDuplicatePopular(
        preOtherFilterList: List<BLFilterItem>,
        postPopularFilterList: List<BLFilterItem>
    ): List<BLFilterItem> {
        // Entries with a null filter always pass. The others are removed when contains finds an
        // equal popular entry, so an item present in both lists stays only in the popular one.
        val postOtherFilterList: MutableList<BLFilterItem> = mutableListOf()
        for(otherElement in preOtherFilterList){ //look for popular filters into the others list to delete duplicated
            if (otherElement.filter == null || !postPopularFilterList.contains(otherElement)) {//If are popular is deleted
                postOtherFilterList.add(otherElement)
            }
        }
        return postOtherFilterList.toList()
    }

    //Aux for redefineOtherFilters
    private fun getOthersListWithoutEmptyHeader(postOtherFilterList: List<BLFilterItem>): List<BLFilterItem> {
        // Null-filter entries are kept only when isThereAnyItem finds items at their group's list
        // position in the whole input list; a titleId outside 0 to 3 drops the entry. Entries with
        // a filter pass unchanged, and input order is preserved.
        val listWithoutEmptySections: MutableList<BLFilterItem> = mutableListOf()
        for (titleOrOtherItem in postOtherFilterList)
            if (titleOrOtherItem.filter == null) {
                when (titleOrOtherItem.titleId) {
                    0 ->  //"aditional services"
                        if (BranchLocatorHomeActivity.isThereAnyItem(postOtherFilterList, BranchLocatorHomeActivity.getListPositionServices()))
                            listWithoutEmptySections.add(titleOrOtherItem)
                    1 ->  //"facilities"
                        if (BranchLocatorHomeActivity.isThereAnyItem(postOtherFilterList, BranchLocatorHomeActivity.getListPositionFacilities()))
                            listWithoutEmptySections.add(titleOrOtherItem)
                    2 ->  //"accessibility"
                        if (BranchLocatorHomeActivity.isThereAnyItem(postOtherFilterList, BranchLocatorHomeActivity.getListPositionAccesibility()))
                            listWithoutEmptySections.add(titleOrOtherItem)
                    3 ->  //"point of interest"
                        if (BranchLocatorHomeActivity.isThereAnyItem(postOtherFilterList, BranchLocatorHomeActivity.getListPositionPOI()))
                            listWithoutEmptySections.add(titleOrOtherItem)
                }
            } else
                listWithoutEmptySections.add(titleOrOtherItem)
        return listWithoutEmptySections.toList()
    }
    //endregion

    //region override methods (interface)
    override fun loadFilterList(): Pair<List<BLFilterItem>, List<BLFilterItem>> {
        // Popular must be built first because the other list removes its duplicates;
        // generateGeneralListFilters gets true here and false for the other input.
        val postPopularFilterList = redefinePopularFilters(BLUtils.generateGeneralListFilters(context, true))
        val postOtherFilterList = redefineOtherFilters(BLUtils.generateGeneralListFilters(context, false), postPopularFilterList)

        // First holds the popular list, second the other list.
        return Pair(postPopularFilterList, postOtherFilterList)
    }

    /**
     * Gets the data from Preferences Manager.
     */
    override fun loadSavedFilterList(): List<BLFilter> {
        // getInstance is called on each load, so this class caches nothing between calls.
        return BLPreferencesManager.getInstance(context).filterData
    }

    /**
     * Saves the selected filters.
     * @param selectedFilters  [List] of [BLFilter] with the filters selected.
     */
    override fun saveSelectedFilterList(selectedFilters: List<BLFilter>) {
        BLPreferencesManager.getInstance(context).saveFilterData(selectedFilters)
    }
    //endregion
}
