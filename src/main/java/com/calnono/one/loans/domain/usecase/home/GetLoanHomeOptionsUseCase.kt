/*
 * Builds the loan home menu from the provider's options, keeping only those marked available and
 * keeping the provider's order. At most four entries go on the home screen, and the full set is
 * also grouped by category into a DorviVan.
 */
package com.calnono.one.loans.domain.usecase.home

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import zl.navigation.categories.HomeCategory
import zl.navigation.categories.DorviVan as NavigationCategoryOptions
import zl.navigation.categories.NavigationOptionsProvider
import zl.navigation.categories.OtherCategory

open class GetLoanHomeOptionsUseCase(
    private val loanNavigationProvider: NavigationOptionsProvider,
    dispatcher: DispatcherProvider
) : FlowUseCase<Unit, GetLoanHomeOptionsUseCase.OkOutput>(dispatcher) {

    data class OkOutput(
        val dorviVan: NavigationCategoryOptions, val homeOptions: List<NavigationOption>
    )

    override fun prepareFlow(input: Unit) = flow {

        val allOptions = loanNavigationProvider.getOptions()
            .filter { it.isAvailable }
        val dorviVan: NavigationCategoryOptions
        val homeOptions: List<NavigationOption>
        /**
         * When there are four or fewer options, all of them go on the home screen, and the same
         * list is filed under HomeCategory.
         */
        if (allOptions.size <= MAX_NUM_HOME_OPTIONS) {
            homeOptions = allOptions
            dorviVan = getOptionByCategory(homeOptions)
        } else {
            // One slot is kept for the show-more entry, so the home list never grows past
            // MAX_NUM_HOME_OPTIONS. With six options, the first three appear and the fourth entry
            // is SHOW_MORE_OPTIONS.
            homeOptions = allOptions.take(MAX_NUM_HOME_OPTIONS - 1) +
                NavigationOption(CoreNavigation.SHOW_MORE_OPTIONS, null, AvailabilityType.AVAILABLE)
            // The remaining options are filed under OtherCategory. They are chosen with contains,
            // so any option equal to one already on the home list is also left out.
            dorviVan = NavigationCategoryOptions(
                mapOf(OtherCategory to allOptions.filter { !homeOptions.contains(it) })
            )
        }
        emit(OkOutput(dorviVan, homeOptions))
    }

    private fun getOptionByCategory(allOptions: List<NavigationOption>) = NavigationCategoryOptions(
        mapOf(HomeCategory to allOptions)
    )

    companion object {
        // A limit of 1 would leave only the show-more entry on the home list when there are
        // overflow options.
        const val MAX_NUM_HOME_OPTIONS = 4
    }
}
