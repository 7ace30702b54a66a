/*
 * Sets the four dependencies of CardActivationStartDialogFragment, one per static method, so an
 * injector can fill a fragment the platform creates instead of one built through a constructor.
 * Each method writes a single value into the given instance and returns nothing, and the shown
 * code needs no order between them.
 */
package com.calnono.one.cards.ui.feature.operative.activate

import annotations.MethodMarker
import com.calnono.one.presentation.navigation.ScreenProvider
import dagger.MembersInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class CardActivationStartDialogFragmentMembersInjector : MembersInjector<CardActivationStartDialogFragment> {
  companion object {
    @JvmStatic
    @MethodMarker
    fun injectCardActivationStepProvider(
      instance: CardActivationStartDialogFragment,
      cardActivationStepProvider: CardActivationStepProvider,
    ) {
      instance.setCardActivationStepProvider(cardActivationStepProvider)
    }

    @JvmStatic
    @MethodMarker
    fun injectCoreFragmentProvider(instance: CardActivationStartDialogFragment, coreFragmentProvider: ScreenProvider) {
      instance.setCoreFragmentProvider(coreFragmentProvider)
    }

    @JvmStatic
    @MethodMarker
    fun injectStringLoader(instance: CardActivationStartDialogFragment, stringLoader: LocalizedStrings) {
      instance.setStringLoader(stringLoader)
    }

    @JvmStatic
    @MethodMarker
    fun injectViewModelFactory(instance: CardActivationStartDialogFragment, viewModelFactory: ViewModelFactory) {
      // Unlike the other three, the factory is assigned straight to a property instead of going
      // through a setter method.
      instance.viewModelFactory = viewModelFactory
    }
  }
}
