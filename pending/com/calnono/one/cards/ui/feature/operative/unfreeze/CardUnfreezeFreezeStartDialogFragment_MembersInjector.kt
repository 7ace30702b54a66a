/*
 * Assigns dependencies into a given CardUnfreezeFreezeStartDialogFragment, with one static setter
 * per field. Each setter only writes its field and keeps no state of its own, so the setters can
 * be called in any order. A field stays unset until its setter has run.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze

import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.ScreenProvider
import app.navigation.share.CardErrorHandler
import injection2.Marker2
import app.resources5.LocalizedStrings
import app.cards.tracker.CardsTracker
import cards.unfreeze2.CardUnfreezeStepsProvider
import app.viewmodel2.ViewModelFactory

class CardUnfreezeFreezeStartDialogFragment_MembersInjector : Marker2<CardUnfreezeFreezeStartDialogFragment> {
  public companion object {
    @JvmStatic
    public fun injectCardErrorHandler(
      instance: CardUnfreezeFreezeStartDialogFragment,
      cardErrorHandler: CardErrorHandler,
    ): Unit {
      instance.cardErrorHandler = cardErrorHandler
    }

    /**
     * The parameter type is CardUnfreezeStepsProvider even though the field is named
     * unfreezeFragmentProvider; likewise stringLoader below receives a LocalizedStrings.
     */
    @JvmStatic
    public fun injectUnfreezeFragmentProvider(
      instance: CardUnfreezeFreezeStartDialogFragment,
      unfreezeFragmentProvider: CardUnfreezeStepsProvider,
    ): Unit {
      instance.unfreezeFragmentProvider = unfreezeFragmentProvider
    }

    @JvmStatic
    public fun injectStringLoader(instance: CardUnfreezeFreezeStartDialogFragment,
        stringLoader: LocalizedStrings): Unit {
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    public fun injectCardsTracker(instance: CardUnfreezeFreezeStartDialogFragment,
        cardsTracker: CardsTracker): Unit {
      instance.cardsTracker = cardsTracker
    }

    @JvmStatic
    public fun injectGlobalNavigator(instance: CardUnfreezeFreezeStartDialogFragment,
        globalNavigator: NavigationCommands): Unit {
      instance.globalNavigator = globalNavigator
    }

    @JvmStatic
    public fun injectCoreFragmentProvider(instance: CardUnfreezeFreezeStartDialogFragment,
        coreFragmentProvider: ScreenProvider): Unit {
      instance.coreFragmentProvider = coreFragmentProvider
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: CardUnfreezeFreezeStartDialogFragment,
        viewModelFactory: ViewModelFactory): Unit {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
