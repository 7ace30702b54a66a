/*
 * Static setters that hand a TopupRalvaRenDialogNew its navigation commands, localized strings and
 * view-model factory, each by writing one property on the given instance. The setters never read
 * each other's results, so this code imposes no order among them.
 */
package com.calnono.one.pl.topup.ui.featurenew.operative

import annotations.MethodMarker
import com.calnono.one.presentation.navigation.NavigationCommands
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import app.protection.Marker

class TopupRalvaRenDialogInjector : Marker<TopupRalvaRenDialogNew> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(instance: TopupRalvaRenDialogNew, globalNavigator: NavigationCommands) {
            // Overwrites any navigator already set on the instance.
            instance.navigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: TopupRalvaRenDialogNew, stringLoader: LocalizedStrings) {
            instance.strings = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: TopupRalvaRenDialogNew, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
