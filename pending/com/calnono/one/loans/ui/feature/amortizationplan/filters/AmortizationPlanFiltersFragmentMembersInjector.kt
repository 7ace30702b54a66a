/*
 * Assigns dependencies to the fields of an AmortizationPlanFiltersFragment, one static setter per
 * field, so that an injection component can fill a fragment it did not construct. Each setter
 * writes exactly one property and reads nothing, so the setters can be called in any order. A
 * field stays unset until its setter runs.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.filters

import injection.InstanceInjector as b_2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import filter2.TransactionFilter
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import loans.navigation.LoansNavigator

class AmortizationPlanFiltersFragmentMembersInjector : b_2<AmortizationPlanFiltersFragment> {

    companion object {
        @JvmStatic
        fun injectLoansConfig(instance: AmortizationPlanFiltersFragment, loansConfig: TransactionFilter) {
            instance.loansConfig = loansConfig
        }

        @JvmStatic
        fun injectLoansNavigator(instance: AmortizationPlanFiltersFragment, loansNavigator: LoansNavigator) {
            instance.loansNavigator = loansNavigator
        }

        @JvmStatic
        fun injectStringLoader(instance: AmortizationPlanFiltersFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: AmortizationPlanFiltersFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        /**
         * Despite the method name, the value is stored in the toolbarManager property.
         */
        @JvmStatic
        fun injectTopBarManager(instance: AmortizationPlanFiltersFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: AmortizationPlanFiltersFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
