/*
 * Gives a CardPinEndContainerDialogFragment its nine dependencies through one static setter per
 * field, kept in a companion object so callers need no injector instance. Each setter writes its
 * argument straight onto a property of an existing fragment with no checks or return value, and no
 * setter reads another's field, so the calls can run in any order. Several arguments land on
 * fields named differently from the parameter, so go by the assignment when tracing where a
 * dependency ends up.
 */
package com.calnono.one.cards.ui.feature.operative.pin

import annotations.MethodMarker
import cardsettings.CardFilterSettings
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2 as MembersInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * The class holds no state of its own; all work sits in the companion's static setters.
 */
class CardPinEndContainerMembersInjector : MembersInjector<CardPinEndContainerDialogFragment> {
  companion object {
    @JvmStatic
    @MethodMarker
    fun injectCardDecorator(instance: CardPinEndContainerDialogFragment, cardDecorator: CardDetailMapper) {
      // The CardDetailMapper is stored as cardImageResolver, so code reading that field gets this
      // mapper.
      instance.cardImageResolver = cardDecorator
    }

    @JvmStatic
    @MethodMarker
    fun injectLoadingFragmentManager(instance: CardPinEndContainerDialogFragment,
        loadingFragmentManager: LoadingFragmentManager) {
      instance.loadingManager = loadingFragmentManager
    }

    @JvmStatic
    @MethodMarker
    fun injectToolbarManager(instance: CardPinEndContainerDialogFragment, toolbarManager: OneTopBarManager) {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    @MethodMarker
    fun injectStringLoader(instance: CardPinEndContainerDialogFragment, stringLoader: LocalizedStrings) {
      // LocalizedStrings goes to resourceProvider, not a field named after the parameter.
      instance.resourceProvider = stringLoader
    }

    @JvmStatic
    @MethodMarker
    fun injectNavigator(instance: CardPinEndContainerDialogFragment, navigator: NavigationCommands) {
      instance.navigator = navigator
    }

    @JvmStatic
    @MethodMarker
    fun injectCardsConfig(instance: CardPinEndContainerDialogFragment, cardsConfig: CardFilterSettings) {
      instance.cardsConfig = cardsConfig
    }

    @JvmStatic
    @MethodMarker
    fun injectGlobalErrorHandler(instance: CardPinEndContainerDialogFragment, globalErrorHandler: GlobalErrorHandler) {
      instance.globalErrorHandler = globalErrorHandler
    }

    @JvmStatic
    @MethodMarker
    fun injectImageManager(instance: CardPinEndContainerDialogFragment, imageManager: ImageManager) {
      instance.imageManager = imageManager
    }

    @JvmStatic
    @MethodMarker
    fun injectViewModelFactory(instance: CardPinEndContainerDialogFragment, viewModelFactory: ViewModelFactory) {
      // Replacing any field later simply overwrites the earlier value.
      instance.viewModelFactory = viewModelFactory
    }
  }
}
