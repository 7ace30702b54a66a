/*
 * Static setters that each assign one dependency to one TellaNexContainerFragment field. Every
 * method writes a different field, so they share no state and may run in any order. A field is
 * filled only when its own method is called.
 */
package com.calnono.one.tellanex.ui.feature.container

import dagger.MembersInjector as b_2
import com.calnono.one.domain.observer.MenuEventManager
import com.calnono.one.presentation.manager.toolbar.MenuFlameTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.NavigationRouter
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import app.tellanex.navigation.BaseMenuNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TellaNexContainerFragmentMembersInjector : b_2<TellaNexContainerFragment> {
    companion object {
        @JvmStatic
        fun injectBackStackObservable(instance: TellaNexContainerFragment, backStackObservable: BackStackObservable) {
            instance.backStackObservable = backStackObservable
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: TellaNexContainerFragment, globalNavigator: NavigationCommands) {
            // The field name differs from the parameter: the NavigationCommands value goes into
            // navigator.
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectInternalNavigator(instance: TellaNexContainerFragment, internalNavigator: BaseMenuNavigator) {
            // The BaseMenuNavigator lands in the field called presenter, not in a navigator field.
            instance.presenter = internalNavigator
        }

        @JvmStatic
        fun injectMenuEventManager(instance: TellaNexContainerFragment, menuEventManager: MenuEventManager) {
            instance.eventManager = menuEventManager
        }

        @JvmStatic
        fun injectGartaZaNavigator(instance: TellaNexContainerFragment, gartaZaNavigator: NavigationRouter) {
            // The NavigationRouter named gartaZaNavigator is stored as menuNavigator, which sits
            // alongside navigator from injectGlobalNavigator; keep the two apart.
            instance.menuNavigator = gartaZaNavigator
        }

        @JvmStatic
        fun injectStringLoader(instance: TellaNexContainerFragment, stringLoader: LocalizedStrings) {
            // The LocalizedStrings value is stored in appConfig, despite the method being named
            // for a string loader.
            instance.appConfig = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: TellaNexContainerFragment, toolbarManager: MenuFlameTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TellaNexContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
