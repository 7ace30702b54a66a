/*
 * Writes each of CardBlockSummaryFragment's collaborators into its field through a separate static
 * method, so the fragment's fields are filled after the fragment itself has been created rather
 * than through a constructor. Each method takes the target instance and one dependency and assigns
 * it, overwriting any value already there. The methods share no state and can be called in any
 * order.
 */
package com.calnono.one.cards.ui.feature.operative.block.summary

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import injection2.Marker2
import progressbar.holder.FlameProgressBarHolder

/**
 * Holds no instance state; all the work is in the companion's static methods.
 */
class CardBlockSummaryFragmentMembersInjector : Marker2<CardBlockSummaryFragment> {
  companion object {
    @JvmStatic
    @MethodMarker
    fun injectFlameProgressBarManager(instance: CardBlockSummaryFragment, flameProgressBarManager: FlameProgressBarHolder) {
      // The parameter names differ from the fields they write: this one sets progressBarHelper,
      // and the later setters likewise write errorHandler, navigation, stringProvider,
      // topBarManager and tracker.
      instance.progressBarHelper = flameProgressBarManager
    }

    @JvmStatic
    @MethodMarker
    fun injectGlobalErrorHandler(instance: CardBlockSummaryFragment, globalErrorHandler: ErrorHandler) {
      instance.errorHandler = globalErrorHandler
    }

    @JvmStatic
    @MethodMarker
    fun injectGlobalNavigator(instance: CardBlockSummaryFragment, globalNavigator: GlobalNavigator) {
      instance.navigation = globalNavigator
    }

    @JvmStatic
    @MethodMarker
    fun injectLoadingFragmentManager(instance: CardBlockSummaryFragment, loadingFragmentManager: LoadingFragmentManager) {
      instance.loadingFragmentManager = loadingFragmentManager
    }

    @JvmStatic
    @MethodMarker
    fun injectStringLoader(instance: CardBlockSummaryFragment, stringLoader: LocalizedStrings) {
      instance.stringProvider = stringLoader
    }

    @JvmStatic
    @MethodMarker
    fun injectToolbarManager(instance: CardBlockSummaryFragment, toolbarManager: OneTopBarManager) {
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    @MethodMarker
    fun injectTrackerManager(instance: CardBlockSummaryFragment, trackerManager: AnalyticsTracker) {
      instance.tracker = trackerManager
    }

    @JvmStatic
    @MethodMarker
    fun injectViewModelFactory(instance: CardBlockSummaryFragment, viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
