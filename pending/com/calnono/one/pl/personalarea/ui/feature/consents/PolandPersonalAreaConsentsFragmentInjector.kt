/*
 * Provides static setters that each write one of the fragment's five @Inject fields. Every field
 * is lateinit, so a field whose setter was never called throws when the fragment first reads it. A
 * repeated call replaces the earlier value.
 */
package com.calnono.one.pl.personalarea.ui.feature.consents

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injector.Binder
import app.personalarea.PersonalAreaNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PolandPersonalAreaConsentsFragmentInjector : Binder<PolandPersonalAreaConsentsFragment> {

    companion object {

        @JvmStatic
        fun setGlobalNavigator(instance: PolandPersonalAreaConsentsFragment, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun setPersonalAreaNavigator(instance: PolandPersonalAreaConsentsFragment, personalAreaNavigator: PersonalAreaNavigator) {
            instance.personalAreaNavigator = personalAreaNavigator
        }

        @JvmStatic
        fun setStringLoader(instance: PolandPersonalAreaConsentsFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun setToolbarManager(instance: PolandPersonalAreaConsentsFragment, toolbarManager: OneTopBarManager) {
            // The parameter name differs from the field it fills: it sets oneTopBarManager, which
            // configureToolbar reads in onStart.
            instance.oneTopBarManager = toolbarManager
        }

        @JvmStatic
        fun setViewModelFactory(instance: PolandPersonalAreaConsentsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
