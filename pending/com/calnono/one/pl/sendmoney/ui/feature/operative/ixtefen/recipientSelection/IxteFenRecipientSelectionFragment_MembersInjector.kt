/*
 * Assigns dependencies into an IxteFenRecipientSelectionFragment, one static method per field,
 * each writing the given object straight into the matching fragment property; the methods share no
 * state and need no call order, so each can run alone and a later call replaces the earlier value.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.recipientSelection

import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2
import progressbar.holder.CustomProgressBarHolder

/**
 * Declares no instance members; all the work sits in the companion's static methods.
 */
class IxteFenRecipientSelectionFragment_MembersInjector : Marker2<IxteFenRecipientSelectionFragment> {

  companion object {

    @JvmStatic
    public fun injectDynatraceManager(instance: IxteFenRecipientSelectionFragment,
        dynatraceManager: DynatraceLogger) {
      instance.dynatraceManager = dynatraceManager
    }

    @JvmStatic
    public fun injectLoadingFragmentManager(instance: IxteFenRecipientSelectionFragment,
        loadingFragmentManager: LoadingFragmentManager) {
      instance.loadingFragmentManager = loadingFragmentManager
    }

    @JvmStatic
    public fun injectStepBarManager(instance: IxteFenRecipientSelectionFragment,
        stepBarManager: CustomProgressBarHolder) {
      instance.stepBarManager = stepBarManager
    }

    @JvmStatic
    public fun injectStringLoader(instance: IxteFenRecipientSelectionFragment,
        stringLoader: LocalizedStrings) {
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    public fun injectToolbarManager(instance: IxteFenRecipientSelectionFragment,
        toolbarManager: GenericToolbarManager) {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    public fun injectTrackerManager(instance: IxteFenRecipientSelectionFragment,
        trackerManager: AnalyticsTracker) {
      instance.trackerManager = trackerManager
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: IxteFenRecipientSelectionFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
