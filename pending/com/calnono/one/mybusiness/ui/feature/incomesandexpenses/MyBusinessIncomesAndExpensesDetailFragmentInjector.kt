/*
 * Assigns each lateinit dependency of the detail fragment through a static helper that takes the
 * fragment and one value. Each helper only writes its field. All of them must run before the
 * fragment uses those fields in onViewCreated, UI or onResume. The class is declared against
 * dagger's MembersInjector type.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import dagger.MembersInjector
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory

class MyBusinessIncomesAndExpensesDetailFragmentInjector :
    MembersInjector<MyBusinessIncomesAndExpensesDetailFragment> {
    companion object {
        @JvmStatic
        fun injectStore(instance: MyBusinessIncomesAndExpensesDetailFragment, sharedDataInterface: Store) {
            instance.store = sharedDataInterface
        }

        @JvmStatic
        fun injectLocalizedStrings(instance: MyBusinessIncomesAndExpensesDetailFragment, stringLoader: LocalizedStrings) {
            instance.localizedStrings = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: MyBusinessIncomesAndExpensesDetailFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: MyBusinessIncomesAndExpensesDetailFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: MyBusinessIncomesAndExpensesDetailFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
