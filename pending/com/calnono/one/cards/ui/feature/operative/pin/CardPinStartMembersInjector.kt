/*
 * Fills six properties of a CardPinStartDialogFragment through static companion setters, each
 * copying one argument onto the fragment with no checks. Field names often differ from the
 * parameter: the CardErrorHandler becomes fragmentHelper, LocalizedStrings becomes stringProvider
 * and the ScreenProvider becomes cardsNavigator.
 */
package com.calnono.one.cards.ui.feature.operative.pin

import annotations.MethodMarker
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.ScreenProvider
import app.navigation.share.CardErrorHandler
import injection2.Marker2 as MembersInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class CardPinStartMembersInjector : MembersInjector<CardPinStartDialogFragment> {
  companion object {
    @JvmStatic
    @MethodMarker
    fun injectCardErrorHandler(instance: CardPinStartDialogFragment, cardErrorHandler: CardErrorHandler) {
      instance.fragmentHelper = cardErrorHandler
    }

    @JvmStatic
    @MethodMarker
    fun injectStringLoader(instance: CardPinStartDialogFragment, stringLoader: LocalizedStrings) {
      instance.stringProvider = stringLoader
    }

    @JvmStatic
    @MethodMarker
    fun injectStepProvider(instance: CardPinStartDialogFragment, stepProvider: StepProvider) {
      // The StepProvider is stored as pinBuilder; its buildSteps in StepProvider.kt yields the
      // three-entry step list for the PIN flow.
      instance.pinBuilder = stepProvider
    }

    @JvmStatic
    @MethodMarker
    fun injectCoreFragmentProvider(instance: CardPinStartDialogFragment, coreFragmentProvider: ScreenProvider) {
      instance.cardsNavigator = coreFragmentProvider
    }

    @JvmStatic
    @MethodMarker
    fun injectNavigator(instance: CardPinStartDialogFragment, navigator: NavigationCommands) {
      // Each setter is independent, so the order of calls does not matter.
      instance.navigator = navigator
    }

    @JvmStatic
    @MethodMarker
    fun injectViewModelFactory(instance: CardPinStartDialogFragment, viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
