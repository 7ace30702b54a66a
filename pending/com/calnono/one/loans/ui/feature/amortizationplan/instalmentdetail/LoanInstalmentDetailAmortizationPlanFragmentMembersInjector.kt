/*
 * Assigns dependencies to the fields of a LoanInstalmentDetailAmortizationPlanFragment through
 * static setters, letting an injection component fill a fragment that the platform created. Every
 * setter writes one property from its argument and does nothing else, so the order of calls does
 * not matter. A field read before its setter runs is still unset. Several setter names differ from
 * the field they fill, so anyone renaming a property must follow the method body rather than the
 * method name.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.instalmentdetail

import injection.InstanceInjector as b_2
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import filter2.TransactionFilter
import loan.detail.decorator.CarouselNavigationDecorator
import loan.detail.decorator.LoanInstalmentDecorator
import Fl.LoanDetailTracker
import loans.navigation.LoansNavigator

class LoanInstalmentDetailAmortizationPlanFragmentMembersInjector : b_2<LoanInstalmentDetailAmortizationPlanFragment> {

    companion object {
        @JvmStatic
        fun injectGlobalNavigator(instance: LoanInstalmentDetailAmortizationPlanFragment, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }

        /**
         * This setter fills loanInstalmentDetailAmortizationPlanTracker, not a field named
         * tracker, and takes a LoanDetailTracker.
         */
        @JvmStatic
        fun injectTracker(instance: LoanInstalmentDetailAmortizationPlanFragment,
                loanInstalmentDetailAmortizationPlanTracker: LoanDetailTracker) {
            instance.loanInstalmentDetailAmortizationPlanTracker = loanInstalmentDetailAmortizationPlanTracker
        }

        /**
         * The loansConfig field receives a TransactionFilter, the same type the filters fragment's
         * injector uses.
         */
        @JvmStatic
        fun injectLoansConfig(instance: LoanInstalmentDetailAmortizationPlanFragment, loansConfig: TransactionFilter) {
            instance.loansConfig = loansConfig
        }

        @JvmStatic
        fun injectLoansNavigator(instance: LoanInstalmentDetailAmortizationPlanFragment, loansNavigator: LoansNavigator) {
            instance.loansNavigator = loansNavigator
        }

        /**
         * The LoanInstalmentDecorator goes into newCymeTo, and the parameter type decides
         * which binding is supplied.
         */
        @JvmStatic
        fun injectNewCymeTo(instance: LoanInstalmentDetailAmortizationPlanFragment, newCymeTo: LoanInstalmentDecorator) {
            instance.newCymeTo = newCymeTo
        }

        @JvmStatic
        fun injectShareableManager(instance: LoanInstalmentDetailAmortizationPlanFragment, shareableManager: ShareableManager) {
            instance.shareableManager = shareableManager
        }

        @JvmStatic
        fun injectStringLoader(instance: LoanInstalmentDetailAmortizationPlanFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: LoanInstalmentDetailAmortizationPlanFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        /**
         * This setter writes toolbarManager, even though the method name says TopBarManager.
         */
        @JvmStatic
        fun injectTopBarManager(instance: LoanInstalmentDetailAmortizationPlanFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        /**
         * This parameter types the transactionDetailOptionDecorator field as a
         * CarouselNavigationDecorator, so changing either type means changing both.
         */
        @JvmStatic
        fun injectTransactionDetailOptionDecorator(instance: LoanInstalmentDetailAmortizationPlanFragment,
                transactionDetailOptionDecorator: CarouselNavigationDecorator) {
            instance.transactionDetailOptionDecorator = transactionDetailOptionDecorator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: LoanInstalmentDetailAmortizationPlanFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
