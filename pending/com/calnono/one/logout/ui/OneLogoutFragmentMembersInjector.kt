/*
 * Sets three fields of a OneLogoutFragment from outside the class. Each companion method takes the
 * fragment and one dependency, writes that dependency into one field and returns nothing, with no
 * checks. Each method touches a different field, so they can be called in any order, and
 * @JvmStatic makes them static for Java callers.
 */
package com.calnono.one.logout.ui

import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.ToolbarManagerGroup
import com.calnono.one.presentation.navigation.GartaZaHandler
import injection2.Marker2 as Injector
import app.viewmodel2.ViewModelFactory

class OneLogoutFragmentMembersInjector : Injector<OneLogoutFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: OneLogoutFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectDrawerToolbarManager(instance: OneLogoutFragment, drawerToolbarManagers: ToolbarManagerGroup) {
            instance.toolbarManager = drawerToolbarManagers
        }

        @JvmStatic
        @MethodMarker
        fun injectGartaZaNavigator(instance: OneLogoutFragment, gartaZaNavigator: GartaZaHandler) {
            // The GartaZaHandler fills the navigator field.
            instance.navigator = gartaZaNavigator
        }
    }
}
