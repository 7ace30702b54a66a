/*
 * Provides static setters that each assign one dependency to the matching lateinit field of the
 * dialog fragment. An injector can call all three to fill the fragment before onViewCreated reads
 * those fields. The setters are independent, so the order of calls does not matter.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.securityinformation

import cardsettings.CardFilterSettings
import app.cards2.CardsNavigator
import dagger.MembersInjector
import app.resources5.LocalizedStrings

class CardCvvPanSecurityInfoDialogFragment_MembersInjector : MembersInjector<CardCvvPanSecurityInfoDialogFragment> {
  companion object {
    @JvmStatic
    fun injectStringLoader(instance: CardCvvPanSecurityInfoDialogFragment, stringLoader: LocalizedStrings) {
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    fun injectCardsConfig(instance: CardCvvPanSecurityInfoDialogFragment,
        cardsConfig: CardFilterSettings) {
      instance.cardsConfig = cardsConfig
    }

    @JvmStatic
    fun injectCardsNavigator(instance: CardCvvPanSecurityInfoDialogFragment,
        cardsNavigator: CardsNavigator) {
      instance.cardsNavigator = cardsNavigator
    }
  }
}
