/*
 * Sets the fragment's dependencies from outside. Each static method takes the fragment and one
 * value, and assigns that value to one property without any check or other side effect. The
 * methods are independent, so they may run in any order, but a property holds its value only after
 * its method has run, and running a method again replaces the earlier value. @JvmStatic lets Java
 * code call them as static methods on the class.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.amount

import analytics2.AnalyticsTracker
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffConfig
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import currency.format.CurrencyFormatOptions
import cards.decorator.CardPayOffDecorator
import injection2.Marker2
import app.card.payoff.CardPayOffStepsConfig
import app.store.Store
import app.resources5.LocalizedStrings
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory

/**
 * Implements Marker2 for CardPayOffAmountFragment but adds no instance members, so all of its work
 * happens in the companion.
 */
class CardPayOffAmountFragment_MembersInjector : Marker2<CardPayOffAmountFragment> {
  companion object {
    @JvmStatic
    fun injectCardPayOffStepsProvider(instance: CardPayOffAmountFragment,
        cardPayOffStepsProvider: CardPayOffStepsConfig): Unit {
      instance.cardPayOffStepsProvider = cardPayOffStepsProvider
    }

    @JvmStatic
    fun injectCardsTracker(instance: CardPayOffAmountFragment, cardsTracker: CardsTracker): Unit {
      instance.cardsTracker = cardsTracker
    }

    @JvmStatic
    fun injectCardPayOffConfig(instance: CardPayOffAmountFragment, config: CardPayOffConfig): Unit {
      instance.config = config
    }

    /**
     * The CurrencyFormatOptions value goes into the property named coreConfig, not into config,
     * which injectCardPayOffConfig fills from a CardPayOffConfig.
     */
    @JvmStatic
    fun injectCoreConfig(instance: CardPayOffAmountFragment, coreConfig: CurrencyFormatOptions): Unit {
      instance.coreConfig = coreConfig
    }

    @JvmStatic
    fun injectDecorator(instance: CardPayOffAmountFragment, decorator: CardPayOffDecorator): Unit {
      instance.decorator = decorator
    }

    @JvmStatic
    fun injectGlobalErrorHandler(instance: CardPayOffAmountFragment,
        globalErrorHandler: GlobalErrorHandler): Unit {
      instance.globalErrorHandler = globalErrorHandler
    }

    @JvmStatic
    fun injectLoadingFragmentManager(instance: CardPayOffAmountFragment,
        loadingFragmentManager: LoadingFragmentManager): Unit {
      instance.loadingFragmentManager = loadingFragmentManager
    }

    @JvmStatic
    fun injectOneTopBarManager(instance: CardPayOffAmountFragment,
        oneTopBarManager: OneTopBarManager): Unit {
      instance.oneTopBarManager = oneTopBarManager
    }

    /**
     * The Store argument is kept under the property name sharedDataInterface.
     */
    @JvmStatic
    fun injectSharedDataInterface(instance: CardPayOffAmountFragment,
        sharedDataInterface: Store): Unit {
      instance.sharedDataInterface = sharedDataInterface
    }

    /**
     * A LocalizedStrings value lands in the property named stringLoader.
     */
    @JvmStatic
    fun injectStringLoader(instance: CardPayOffAmountFragment, stringLoader: LocalizedStrings): Unit {
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    fun injectTrackerManager(instance: CardPayOffAmountFragment,
        trackerManager: AnalyticsTracker): Unit {
      instance.trackerManager = trackerManager
    }

    @JvmStatic
    fun injectViewModelFactory(instance: CardPayOffAmountFragment,
        viewModelFactory: ViewModelFactory): Unit {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
