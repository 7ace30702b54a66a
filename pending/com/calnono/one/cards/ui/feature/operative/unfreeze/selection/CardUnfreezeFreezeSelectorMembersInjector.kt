/*
 * Assigns each of nine dependencies onto a CardUnfreezeFreezeSelectorFragment, with one static
 * method per field, so injection can happen field by field in any order. Every method is a plain
 * assignment with no validation, and calling one again overwrites the value set before.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze.selection

import annotations.MethodMarker as c_2
import injection2.Marker2 as b_2
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.oap.OapStateCollector
import app.navigation.share.CardErrorHandler
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Hands the injected dependencies over to a [CardUnfreezeFreezeSelectorFragment].
 */
class CardUnfreezeFreezeSelectorMembersInjector : b_2<CardUnfreezeFreezeSelectorFragment> {
  companion object {
    @JvmStatic
    @c_2
    fun injectGlobalNavigator(instance: CardUnfreezeFreezeSelectorFragment,
        globalNavigator: NavigationCommands): Unit {
      instance.globalNavigator = globalNavigator
    }

    @JvmStatic
    @c_2
    fun injectErrorHandler(instance: CardUnfreezeFreezeSelectorFragment,
        errorHandler: GlobalErrorHandler): Unit {
      instance.errorHandler = errorHandler
    }

    @JvmStatic
    @c_2
    fun injectCardDecorator(instance: CardUnfreezeFreezeSelectorFragment,
        cardDecorator: CardDetailMapper): Unit {
      // The CardDetailMapper is stored under the name cardDecorator, so fragment code that refers
      // to cardDecorator uses this mapper.
      instance.cardDecorator = cardDecorator
    }

    @JvmStatic
    @c_2
    fun injectCardErrorHandler(instance: CardUnfreezeFreezeSelectorFragment,
        cardErrorHandler: CardErrorHandler): Unit {
      // Two error handlers are kept apart. The GlobalErrorHandler goes in errorHandler and the
      // CardErrorHandler in cardErrorHandler, and each is set only by its own method.
      instance.cardErrorHandler = cardErrorHandler
    }

    @JvmStatic
    @c_2
    fun injectToolbarManager(instance: CardUnfreezeFreezeSelectorFragment,
        toolbarManager: OneTopBarManager): Unit {
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    @c_2
    fun injectStringLoader(instance: CardUnfreezeFreezeSelectorFragment,
        stringLoader: LocalizedStrings): Unit {
      // LocalizedStrings is also a dependency of the selector view model factory, so the fragment
      // and its view model each receive one, through separate paths.
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    @c_2
    fun injectViewModelFactory(instance: CardUnfreezeFreezeSelectorFragment,
        viewModelFactory: ViewModelFactory): Unit {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    @c_2
    fun injectImageManager(instance: CardUnfreezeFreezeSelectorFragment,
        imageManager: ImageManager): Unit {
      instance.imageManager = imageManager
    }

    @JvmStatic
    @c_2
    fun injectOapStateCollector(instance: CardUnfreezeFreezeSelectorFragment,
        oapStateCollector: OapStateCollector): Unit {
      instance.oapStateCollector = oapStateCollector
    }
  }
}
