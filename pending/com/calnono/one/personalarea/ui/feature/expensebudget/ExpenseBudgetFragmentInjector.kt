/*
 * Assigns an ExpenseBudgetFragment's collaborators through static setter functions, one per
 * property. The class itself holds no state. Each companion function writes one property of the
 * given fragment and returns nothing, so the calls are independent and can run in any order.
 * @JvmStatic lets Java callers invoke them as static methods on ExpenseBudgetFragmentInjector.
 */
package com.calnono.one.personalarea.ui.feature.expensebudget

import app.personalarea.navigation.PersonalAreaFragmentNavigator
import app.resources5.LocalizedStrings
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import personaldata.toolbar.DataManagementToolbarHelper
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts.FragmentInjector
import pfm.signal.PfmProductStore

/**
 * Implements FragmentInjector only as a type marker; all behaviour sits in the companion, so no
 * instance is needed to call the setters.
 */
class ExpenseBudgetFragmentInjector : FragmentInjector<ExpenseBudgetFragment> {

    companion object {
        @JvmStatic
        fun injectGlobalNavigator(instance: ExpenseBudgetFragment, globalNavigator: GlobalNavigator) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectInternalNavigator(instance: ExpenseBudgetFragment, internalNavigator: PersonalAreaFragmentNavigator) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        fun injectLoadingManager(instance: ExpenseBudgetFragment, loadingManager: LoadingFragmentManager) {
            instance.loadingManager = loadingManager
        }

        /**
         * The PfmProductStore argument is stored in the fragment property named
         * pfmProcessObservable, keeping the parameter name identical to the property it sets.
         */
        @JvmStatic
        fun injectPfmProcessObservable(instance: ExpenseBudgetFragment, pfmProcessObservable: PfmProductStore) {
            instance.pfmProcessObservable = pfmProcessObservable
        }

        @JvmStatic
        fun injectStringLoader(instance: ExpenseBudgetFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTopBarCoordinator(instance: ExpenseBudgetFragment, topBarCoordinator: DataManagementToolbarHelper) {
            instance.topBarCoordinator = topBarCoordinator
        }

        @JvmStatic
        fun injectTrackerManager(instance: ExpenseBudgetFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: ExpenseBudgetFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
