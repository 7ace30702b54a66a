/*
 * Sets each dependency the graph supplies onto a CardUnfreezeFreezeOapFragment, with one static
 * method per field, so fields can be injected one at a time and in any order. Every method only
 * assigns, with no check, so calling one again replaces the earlier value.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze.oap

import annotations.MethodMarker as c_2
import dagger.MembersInjector as b_2
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.navigation.share.CardErrorHandler
import progressbar.holder.FlameProgressBarHolder
import app.store.Store
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory

/**
 * Hands the injected dependencies over to a [CardUnfreezeFreezeOapFragment].
 */
class CardUnfreezeFreezeOapMembersInjector : b_2<CardUnfreezeFreezeOapFragment> {
  companion object {
    @JvmStatic
    @c_2
    fun injectToolbarManager(instance: CardUnfreezeFreezeOapFragment,
        toolbarManager: OneTopBarManager): Unit {
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    @c_2
    fun injectSharedData(instance: CardUnfreezeFreezeOapFragment,
        sharedDataInterface: Store): Unit {
      // The Store is handed to the fragment's setNavigator method rather than written to a field,
      // so whatever that setter does runs during injection.
      instance.setNavigator(sharedDataInterface)
    }

    @JvmStatic
    @c_2
    fun injectFlameProgressBarManager(instance: CardUnfreezeFreezeOapFragment,
        flameProgressBarManager: FlameProgressBarHolder): Unit {
      instance.progressBarProvider = flameProgressBarManager
    }

    @JvmStatic
    @c_2
    fun injectViewModelFactory(instance: CardUnfreezeFreezeOapFragment,
        viewModelFactory: ViewModelFactory): Unit {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    @c_2
    fun injectCardErrorHandler(instance: CardUnfreezeFreezeOapFragment,
        cardErrorHandler: CardErrorHandler): Unit {
      // The CardErrorHandler is stored in the fragment's dialogFactory field, so fragment code
      // that reads dialogFactory gets this handler.
      instance.dialogFactory = cardErrorHandler
    }

    @JvmStatic
    @c_2
    fun injectCardsTracker(instance: CardUnfreezeFreezeOapFragment,
        cardsTracker: CardsTracker): Unit {
      instance.tracker = cardsTracker
    }
  }
}
