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
 * Static setters that fill the fragment's fields after it is created. Each method touches one
 * field only and does not rely on the others having run.
 */
class CardBlockSummaryFragmentMembersInjector : Marker2<CardBlockSummaryFragment> {
  companion object {
    @JvmStatic
    @MethodMarker
    fun injectFlameProgressBarManager(instance: CardBlockSummaryFragment, flameProgressBarManager: FlameProgressBarHolder) {
      // Setter names differ from parameter names, as here, where flameProgressBarManager goes to
      // setProgressBarHelper. Keep this mapping in mind when renaming either side.
      instance.setProgressBarHelper(flameProgressBarManager)
    }

    @JvmStatic
    @MethodMarker
    fun injectGlobalErrorHandler(instance: CardBlockSummaryFragment, globalErrorHandler: ErrorHandler) {
      instance.setErrorHandler(globalErrorHandler)
    }

    @JvmStatic
    @MethodMarker
    fun injectGlobalNavigator(instance: CardBlockSummaryFragment, globalNavigator: GlobalNavigator) {
      instance.setNavigation(globalNavigator)
    }

    @JvmStatic
    @MethodMarker
    fun injectLoadingFragmentManager(instance: CardBlockSummaryFragment, loadingFragmentManager: LoadingFragmentManager) {
      instance.setLoadingFragmentManager(loadingFragmentManager)
    }

    @JvmStatic
    @MethodMarker
    fun injectStringLoader(instance: CardBlockSummaryFragment, stringLoader: LocalizedStrings) {
      instance.setStringProvider(stringLoader)
    }

    @JvmStatic
    @MethodMarker
    fun injectToolbarManager(instance: CardBlockSummaryFragment, toolbarManager: OneTopBarManager) {
      instance.setTopBarManager(toolbarManager)
    }

    @JvmStatic
    @MethodMarker
    fun injectTrackerManager(instance: CardBlockSummaryFragment, trackerManager: AnalyticsTracker) {
      instance.setTracker(trackerManager)
    }

    @JvmStatic
    @MethodMarker
    fun injectViewModelFactory(instance: CardBlockSummaryFragment, viewModelFactory: ViewModelFactory) {
      instance.setViewModelFactory(viewModelFactory)
    }
  }
}
