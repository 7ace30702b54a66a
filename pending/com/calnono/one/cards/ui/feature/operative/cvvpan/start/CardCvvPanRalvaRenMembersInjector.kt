/*
 * Sets the dependencies of a CardCvvPanRalvaRenDialogFragment through six static methods, each
 * writing its one argument straight into one property of the given fragment instance. The methods
 * share no state and do no checks, so they can run in any order, and calling one again replaces
 * the value set before. Several parameters go into properties with different names; for example,
 * fragmentProvider fills bottomSheetConfigFactory.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.start

import annotations.MethodMarker
import app.navigation.share.CardErrorHandler
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.ScreenProvider
import injection2.Marker2 as MembersInjector
import lorrara.ScaScenarioSelector

class CardCvvPanRalvaRenMembersInjector : MembersInjector<CardCvvPanRalvaRenDialogFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: CardCvvPanRalvaRenDialogFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectNavigator(instance: CardCvvPanRalvaRenDialogFragment, navigator: NavigationCommands) {
            instance.cardsNavigator = navigator
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: CardCvvPanRalvaRenDialogFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectFragmentProvider(instance: CardCvvPanRalvaRenDialogFragment, fragmentProvider: ScaScenarioSelector) {
            // The ScaScenarioSelector arrives as fragmentProvider but is stored in
            // bottomSheetConfigFactory, so the fragment reads it under that name.
            instance.bottomSheetConfigFactory = fragmentProvider
        }

        @JvmStatic
        @MethodMarker
        fun injectCoreFragmentProvider(instance: CardCvvPanRalvaRenDialogFragment, coreFragmentProvider: ScreenProvider) {
            // The ScreenProvider is stored as backStackNavigator.
            instance.backStackNavigator = coreFragmentProvider
        }

        @JvmStatic
        @MethodMarker
        fun injectCardErrorHandler(instance: CardCvvPanRalvaRenDialogFragment, cardErrorHandler: CardErrorHandler) {
            instance.cardErrorHandler = cardErrorHandler
        }
    }
}
