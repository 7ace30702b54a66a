/*
 * Writes injected dependencies into the fields of a PolandPersonalAreaContainerFragment, with one
 * static method per dependency. Each method only assigns its argument to one field of the given
 * instance, with no checks, and sets nothing else. So a field stays unset until its method has
 * run, and calling a method again replaces the earlier value.
 */
package com.calnono.one.pl.personalarea.ui.feature

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2
import app.personalarea.PersonalAreaNavigator
import app.viewmodel2.ViewModelFactory

class PolandPersonalAreaContainerFragmentMembersInjector : Marker2<PolandPersonalAreaContainerFragment> {

    companion object {

        @JvmStatic
        fun injectGlobalNavigator(instance: PolandPersonalAreaContainerFragment, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectLegacyToolbarManager(instance: PolandPersonalAreaContainerFragment, legacyToolbarManager: ToolbarManager) {
            instance.legacyToolbarManager = legacyToolbarManager
        }

        @JvmStatic
        fun injectPolandNavigator(instance: PolandPersonalAreaContainerFragment, polandPersonalAreaNavigator: PersonalAreaNavigator) {
            instance.polandNavigator = polandPersonalAreaNavigator
        }

        /**
         * toolbarManager and legacyToolbarManager are separate fields with different types, so one
         * needs both calls to set both.
         */
        @JvmStatic
        fun injectToolbarManager(instance: PolandPersonalAreaContainerFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: PolandPersonalAreaContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
