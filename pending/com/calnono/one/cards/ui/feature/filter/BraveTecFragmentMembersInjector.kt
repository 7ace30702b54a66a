/*
 * Assigns dependencies to a BraveTecFragment, with one static method per dependency that writes
 * its argument into one property or setter of the given instance. Each method is a JvmStatic
 * companion function, so it can be called as a static method. The methods share no state and need
 * no fixed call order, and calling one twice replaces the value it set before.
 */
package com.calnono.one.cards.ui.feature.filter

import annotations.MethodMarker
import app.cards.tracker.CardsTracker
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import cardsettings.CardFilterSettings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GartaZaHandler
import injection2.Marker2

class BraveTecFragmentMembersInjector : Marker2<BraveTecFragment> {
  companion object {
    @JvmStatic
    @MethodMarker
    fun injectCardsConfig(instance: BraveTecFragment, cardsConfig: CardFilterSettings) {
      // The CardFilterSettings value is stored in the fragment's featureFlags property.
      instance.featureFlags = cardsConfig
    }

    @JvmStatic
    @MethodMarker
    fun injectCardsTracker(instance: BraveTecFragment, cardsTracker: CardsTracker) {
      // Unlike the other methods, the tracker is passed through setAnalytics instead of a direct
      // property write, so whatever that setter does runs here.
      instance.setAnalytics(cardsTracker)
    }

    @JvmStatic
    @MethodMarker
    fun injectGlobalErrorHandler(instance: BraveTecFragment, globalErrorHandler: GlobalErrorHandler) {
      instance.errorHandler = globalErrorHandler
    }

    @JvmStatic
    @MethodMarker
    fun injectGartaZaNavigator(instance: BraveTecFragment, gartaZaNavigator: GartaZaHandler) {
      instance.navigator = gartaZaNavigator
    }

    @JvmStatic
    @MethodMarker
    fun injectStaticAppConfig(instance: BraveTecFragment, staticAppConfig: SettingsStore) {
      // The SettingsStore is stored in the fragment's dialogHelper property.
      instance.dialogHelper = staticAppConfig
    }

    @JvmStatic
    @MethodMarker
    fun injectStringLoader(instance: BraveTecFragment, stringLoader: LocalizedStrings) {
      instance.resourceProvider = stringLoader
    }

    @JvmStatic
    @MethodMarker
    fun injectTimeManager(instance: BraveTecFragment, timeManager: TimeManager) {
      instance.timeManager = timeManager
    }

    @JvmStatic
    @MethodMarker
    fun injectToolbarManager(instance: BraveTecFragment, toolbarManager: OneTopBarManager) {
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    @MethodMarker
    fun injectViewHelper(instance: BraveTecFragment, viewHelper: BraveTecBinder) {
      // The BraveTecBinder becomes the fragment's filterDelegate.
      instance.filterDelegate = viewHelper
    }

    @JvmStatic
    @MethodMarker
    fun injectViewModelFactory(instance: BraveTecFragment, viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
