/*
 * Assigns each dependency straight onto the fragment's matching lateinit field, one static method
 * per field and with no checks. The fragment reads these fields from onAttach onward, so they must
 * be set before then.
 */
package com.calnono.one.lordatix.ui.feature

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2 as MembersInjector
import lordatix.navigation.LordaTixNavigator
import app.viewmodel2.ViewModelFactory

class LordaTixContainerFragmentMembersInjector : MembersInjector<LordaTixContainerFragment> {

    companion object {
        @JvmStatic
        fun injectNavigator(
            instance: LordaTixContainerFragment,
            lordaTixNavigator: LordaTixNavigator
        ) {
            instance.lordaTixNavigator = lordaTixNavigator
        }

        @JvmStatic
        fun injectToolbarManager(instance: LordaTixContainerFragment, toolbarManager: OneTopBarManager) {
            // The parameter is named toolbarManager, but it sets topBarManager, which setupToolbar
            // reads.
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: LordaTixContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
