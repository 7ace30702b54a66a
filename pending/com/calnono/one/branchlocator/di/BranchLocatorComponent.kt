/*
 * Declares a scoped component with one inject overload for each branch locator screen: the list
 * and map tabs, the home and filters activities, and the detail fragment with its ATM and branch
 * tabs. The filters activity gets it from the application context and injects itself before first
 * using its view model.
 */
package com.calnono.one.branchlocator.di

import com.calnono.one.branchlocator.BLListTabFragment
import com.calnono.one.branchlocator.BLMapTabFragment
import com.calnono.one.branchlocator.BranchLocatorHomeActivity
import com.calnono.one.branchlocator.branchdetail.BLDetailFragment
import com.calnono.one.branchlocator.branchdetail.tabs.views.BLDetailAtmTabFragment
import com.calnono.one.branchlocator.branchdetail.tabs.views.BLDetailBranchTabFragment
import com.calnono.one.branchlocator.filters.BLFiltersActivity

@BranchLocatorScope
interface BranchLocatorComponent {

    interface Builder {
        fun build(): BranchLocatorComponent
    }

    fun inject(fragment: BLListTabFragment)

    fun inject(fragment: BLMapTabFragment)

    fun inject(activity: BranchLocatorHomeActivity)

    fun inject(fragment: BLDetailFragment)

    fun inject(fragment: BLDetailAtmTabFragment)

    fun inject(fragment: BLDetailBranchTabFragment)

    fun inject(activity: BLFiltersActivity)
}
