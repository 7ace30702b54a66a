/*
 * Copies dependencies into a MobileAuthConfirmFragment, with one static method per property. Each
 * method takes the fragment and one object and assigns that object to a single property. No method
 * returns anything, checks its input or reads a property back, so the methods can run in any order
 * and a repeat call simply replaces the earlier value. The fragment must expose these properties
 * as writable for the assignments to compile.
 */
package com.calnono.one.pl.mobileauth.ui.feature

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import biometric.BiometricCryptoHandler
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.protection.Marker
import app.pl.mobileauth.MobileAuthStatusHandler
import app.resources5.LocalizedStrings
import app.common.time.Timestamped
import app.viewmodel2.ViewModelFactory

class MobileAuthConfirmFragmentMembersInjector : Marker<MobileAuthConfirmFragment> {
  companion object {
    @MethodMarker
    @JvmStatic
    fun injectTimeProvider(instance: MobileAuthConfirmFragment, timeProvider: Timestamped) {
      // The parameter is typed Timestamped but is stored in the property named serverTimeProvider,
      // so code reading that property gets whatever object was passed here.
      instance.serverTimeProvider = timeProvider
    }

    @MethodMarker
    @JvmStatic
    fun injectViewModelFactory(instance: MobileAuthConfirmFragment, viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }

    @MethodMarker
    @JvmStatic
    fun injectResultCallback(instance: MobileAuthConfirmFragment,
        polandMobileAuthTransactionStatusHolder: MobileAuthStatusHandler) {
      // The status handler becomes the fragment's result callback; the property holds a reference
      // to the same object, not a copy of it.
      instance.resultCallback = polandMobileAuthTransactionStatusHolder
    }

    @MethodMarker
    @JvmStatic
    fun injectBiometricsService(instance: MobileAuthConfirmFragment,
        biometricManager: BiometricCryptoHandler) {
      instance.biometricsService = biometricManager
    }

    @MethodMarker
    @JvmStatic
    fun injectTimeManager(instance: MobileAuthConfirmFragment, timeManager: TimeManager) {
      instance.timeManager = timeManager
    }

    @MethodMarker
    @JvmStatic
    fun injectErrorHandler(instance: MobileAuthConfirmFragment, errorHandler: ErrorHandler) {
      instance.errorHandler = errorHandler
    }

    @MethodMarker
    @JvmStatic
    fun injectLoadingManager(instance: MobileAuthConfirmFragment,
        loadingFragmentManager: LoadingFragmentManager) {
      instance.loadingManager = loadingFragmentManager
    }

    @MethodMarker
    @JvmStatic
    fun injectResourceProvider(instance: MobileAuthConfirmFragment, stringLoader: LocalizedStrings) {
      instance.resourceProvider = stringLoader
    }

    @MethodMarker
    @JvmStatic
    fun injectNavigator(instance: MobileAuthConfirmFragment, externalNavigator: NavigationCommands)
        {
      instance.navigator = externalNavigator
    }

    @MethodMarker
    @JvmStatic
    fun injectToolbarManager(instance: MobileAuthConfirmFragment,
        toolbarManager: GenericToolbarManager) {
      instance.toolbarManager = toolbarManager
    }

    @MethodMarker
    @JvmStatic
    fun injectAnalyticsTracker(instance: MobileAuthConfirmFragment, trackerManager: AnalyticsTracker)
        {
      instance.analyticsTracker = trackerManager
    }
  }
}
