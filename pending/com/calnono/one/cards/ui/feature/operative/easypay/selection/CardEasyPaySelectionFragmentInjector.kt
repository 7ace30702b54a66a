/*
 * Assigns a CardEasyPaySelectionFragment's dependencies one at a time through static bind methods.
 * Each method writes its argument directly into one matching fragment property. The methods share
 * no state and can run in any order.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.selection

import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import pfm.signal.PfmProductStore

/**
 * Implements Marker2 for the fragment type but holds no instance state; all of its work is in the
 * companion object's static methods.
 */
public class CardEasyPaySelectionFragmentInjector : Marker2<CardEasyPaySelectionFragment> {
  public companion object {
    @JvmStatic
    public fun bindViewModelFactory(instance: CardEasyPaySelectionFragment, viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public fun bindStringLoader(instance: CardEasyPaySelectionFragment, stringLoader: LocalizedStrings) {
      instance.stringResources = stringLoader
    }

    @JvmStatic
    public fun bindImageManager(instance: CardEasyPaySelectionFragment, imageManager: ImageManager) {
      instance.imageManager = imageManager
    }

    @JvmStatic
    public fun bindToolbarManager(instance: CardEasyPaySelectionFragment, toolbarManager: OneTopBarManager) {
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    public fun bindPfmProcessObservable(instance: CardEasyPaySelectionFragment, pfmProcessObservable: PfmProductStore) {
      // The parameter and property names differ here: the PfmProductStore passed in becomes the
      // fragment's stateObservable.
      instance.stateObservable = pfmProcessObservable
    }

    @JvmStatic
    public fun bindGlobalErrorHandler(instance: CardEasyPaySelectionFragment, globalErrorHandler: ErrorHandler) {
      // ErrorHandler is the import alias for GlobalErrorHandler, so this stores a
      // GlobalErrorHandler.
      instance.errorHandler = globalErrorHandler
    }

    @JvmStatic
    public fun bindTimeManager(instance: CardEasyPaySelectionFragment, timeManager: TimeManager) {
      instance.timeManager = timeManager
    }
  }
}
