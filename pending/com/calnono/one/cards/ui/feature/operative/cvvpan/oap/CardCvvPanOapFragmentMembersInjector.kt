/*
 * Sets the dependencies of a CardCvvPanOapFragment one field at a time, through static setters
 * that an injector calls with values from a Dagger graph. Each setter writes exactly the value it
 * is given onto the matching property of the passed instance, with no check and no return value.
 * The setters touch separate fields and none reads another, so they may run in any order, but all
 * of them must have run before the fragment uses those fields.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.oap

import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.ScreenProvider
import dagger.MembersInjector
import progress.FlameProgressBarManager
import com.calnono.one.cards.common.tracker.FraudContextProvider
import app.cards.tracker.CardsTracker
import tracking.TrackerManager
import app.viewmodel2.ViewModelFactory

public class CardCvvPanOapFragmentMembersInjector :
  MembersInjector<CardCvvPanOapFragment> {
  public companion object {
    @MethodMarker
    @JvmStatic
    public fun injectBackStackObservable(instance: CardCvvPanOapFragment,
        backStackObservable: BackStackObservable): Unit {
      instance.backStackObservable = backStackObservable
    }

    @MethodMarker
    @JvmStatic
    public fun injectCardErrorHandler(instance: CardCvvPanOapFragment,
        cardErrorHandler: FraudContextProvider): Unit {
      // The fragment's cardErrorHandler property receives a FraudContextProvider here, so that
      // property's declared type must accept one.
      instance.cardErrorHandler = cardErrorHandler
    }

    @MethodMarker
    @JvmStatic
    public fun injectCardsTracker(instance: CardCvvPanOapFragment, cardsTracker: CardsTracker):
        Unit {
      instance.cardsTracker = cardsTracker
    }

    @MethodMarker
    @JvmStatic
    public fun injectCoreFragmentProvider(instance: CardCvvPanOapFragment,
        coreFragmentProvider: ScreenProvider): Unit {
      instance.coreFragmentProvider = coreFragmentProvider
    }

    @MethodMarker
    @JvmStatic
    public fun injectFlameProgressBarManager(instance: CardCvvPanOapFragment,
        flameProgressBarManager: FlameProgressBarManager): Unit {
      instance.flameProgressBarManager = flameProgressBarManager
    }

    @MethodMarker
    @JvmStatic
    public fun injectToolbarManager(instance: CardCvvPanOapFragment, toolbarManager:
        OneTopBarManager): Unit {
      instance.toolbarManager = toolbarManager
    }

    @MethodMarker
    @JvmStatic
    public fun injectTrackerManager(instance: CardCvvPanOapFragment, trackerManager:
        TrackerManager): Unit {
      instance.trackerManager = trackerManager
    }

    @MethodMarker
    @JvmStatic
    public fun injectViewModelFactory(instance: CardCvvPanOapFragment, viewModelFactory:
        ViewModelFactory): Unit {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
