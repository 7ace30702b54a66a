/*
 * Static setters for field injection into `CardSelectorFragment`. Each of the six companion
 * functions assigns exactly one `@Inject` lateinit field on the instance passed in. Until the
 * matching setter has run, reading that field throws UninitializedPropertyAccessException.
 */
package com.calnono.one.cards.ui.feature.operative.selector.fragment

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2

class CardSelectorFragmentInjector : Marker2<CardSelectorFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun setCardDecorator(instance: CardSelectorFragment, cardDecorator: CardDetailMapper) {
            instance.cardDecorator = cardDecorator
        }

        @JvmStatic
        @MethodMarker
        fun setGlobalErrorHandler(
            instance: CardSelectorFragment,
            globalErrorHandler: GlobalErrorHandler
        ) {
            instance.globalErrorHandler = globalErrorHandler
        }

        @JvmStatic
        @MethodMarker
        fun setImageManager(instance: CardSelectorFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        @MethodMarker
        fun setStringLoader(instance: CardSelectorFragment, stringLoader: LocalizedStrings) {
            // This field also overrides `ApiComponent`'s `stringLoader`, so it must be set before
            // `showCards` reads it.
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun setToolbarManager(instance: CardSelectorFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun setViewModelFactory(instance: CardSelectorFragment, viewModelFactory: ViewModelFactory) {
            // Fragment view models are built through this factory, so it has to be in place before
            // any of them is first accessed.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
