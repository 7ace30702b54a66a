/*
 * Assigns the loan schedule fragment's three injected fields through static setters, one for each
 * lateinit property. Whoever holds the resolved dependencies calls them with the fragment
 * instance.
 */
package com.calnono.one.pl.loans.ui.feature.schedule.main

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import dagger.MembersInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class LoanScheduleMainComposeFragmentMembersInjector : MembersInjector<LoanScheduleMainComposeFragment> {

    // Fields are set through the static inject methods below.
    override fun injectMembers(instance: LoanScheduleMainComposeFragment) {
    }

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: LoanScheduleMainComposeFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectTopBarManager(instance: LoanScheduleMainComposeFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: LoanScheduleMainComposeFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }

}
