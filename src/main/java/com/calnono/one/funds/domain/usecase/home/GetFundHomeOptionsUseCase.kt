/*
 * Builds the fund home menu as a single emitted value. The available "other" navigation options
 * are split into a visible list, capped by a configured maximum, and an overflow list, and both
 * are stored in a FundOptions map keyed by category. The available home options are passed through
 * beside it. Each split reads the cap separately through getMaxVisibleOptions.
 */
package com.calnono.one.funds.domain.usecase.home

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import injection.config.ProductFlags
import navigation10.FundOptions
import navigation10.NavigationCategory
import navigation10.NavigationOptionsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

open class GetFundHomeOptionsUseCase(
    private val fundNavigationProvider: NavigationOptionsProvider,
    private val foundConfig: ProductFlags,
    dispatcher: DispatcherProvider,
) : FlowUseCase<Unit, GetFundHomeOptionsUseCase.FundHomeOptionsOutput>(dispatcherProvider = dispatcher) {

    override fun prepareFlow(input: Unit): Flow<FundHomeOptionsOutput> = flow {

        val otherOptions = fundNavigationProvider.getOtherOptions().filter { it.isAvailable }

        // When there are more options than fit, the last visible slot becomes a "show more" entry
        val availableOptions = otherOptions.let { availableOptions ->
            val maxVisibleOptions = getMaxVisibleOptions()
            // Example with a cap of 4: seven available options give the first three plus the
            // show-more entry, while exactly four options are all shown as they are.
            if (availableOptions.size <= maxVisibleOptions) {
                availableOptions
            } else availableOptions.take(maxVisibleOptions - 1) +
                    NavigationOption(CoreNavigation.SHOW_MORE_OPTIONS, null, AvailabilityType.AVAILABLE)
        }

        // This is the counterpart of the visible split. It starts at index maxVisibleOptions - 1,
        // so the options displaced by the show-more slot land here, which is indices 3 to 6 when
        // there are seven options and a cap of 4.
        val hiddenOptions = otherOptions.let { availableOptions ->
            val maxVisibleOptions = getMaxVisibleOptions()
            // When the visible list is not truncated, nothing is hidden and the overflow category
            // gets an empty list.
            if (availableOptions.size <= maxVisibleOptions) {
                listOf()
            } else {
                // The cap must be at least 1 whenever the options exceed it, because both this
                // subList and take above receive maxVisibleOptions - 1.
                availableOptions.subList(maxVisibleOptions - 1, availableOptions.size)
            }
        }

        val fundOptions =
            FundOptions(
                mapOf(
                    NavigationCategory.HomeCategory to availableOptions,
                    NavigationCategory.OtherCategory to hiddenOptions,
                )
            )

        // Filtered by availability in the same way, but never capped or split.
        val transactionDetailOptions = fundNavigationProvider.getHomeOptions().filter { it.isAvailable }

        emit(FundHomeOptionsOutput(fundOptions, transactionDetailOptions))
    }

    /**
     * Read from foundConfig.maximumAge on every call.
     */
    fun getMaxVisibleOptions(): Int = foundConfig.maximumAge

    data class FundHomeOptionsOutput(
        val fundOptions: FundOptions,
        val transactionDetailOptions: List<NavigationOption>
    ) {
        /**
         * Labels the printed value OkOutput rather than using the data-class name.
         */
        override fun toString(): String =
            "OkOutput(fundOptions=$fundOptions, transactionDetailOptions=$transactionDetailOptions)"
    }
}
