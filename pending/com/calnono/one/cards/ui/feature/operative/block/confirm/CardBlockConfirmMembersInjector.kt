/*
 * Copies dependencies into fields of a CardBlockConfirmFragment through static setters. Each
 * method takes the fragment and one dependency and writes that one value to one field of the
 * fragment, with no checks and no other effect. The methods do not depend on each other, so they
 * can run in any order. Calling one twice keeps only the last value passed.
 */
package com.calnono.one.cards.ui.feature.operative.block.confirm

import analytics2.AnalyticsTracker
import cardsettings.CardFilterSettings
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import app.navigation.share.OperativeBlockTypes
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Stateless: every method lives in the companion object and acts only on the fragment it is given.
 */
class CardBlockConfirmMembersInjector : Marker2<CardBlockConfirmFragment> {

    companion object {
        @JvmStatic
        fun injectCardBlockDecorator(
            instance: CardBlockConfirmFragment,
            cardBlockDecorator: OperativeBlockTypes
        ) {
            // The parameter and the field have different names; the value is stored as
            // blockTypesProvider.
            instance.blockTypesProvider = cardBlockDecorator
        }

        @JvmStatic
        fun injectCardsConfig(
            instance: CardBlockConfirmFragment,
            cardsConfig: CardFilterSettings
        ) {
            instance.featureFlags = cardsConfig
        }

        @JvmStatic
        fun injectGlobalErrorHandler(
            instance: CardBlockConfirmFragment,
            globalErrorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectImageManager(
            instance: CardBlockConfirmFragment,
            imageManager: ImageManager
        ) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: CardBlockConfirmFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: CardBlockConfirmFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: CardBlockConfirmFragment,
            trackerManager: AnalyticsTracker
        ) {
            // The AnalyticsTracker passed in is stored in the field named navigator.
            instance.navigator = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: CardBlockConfirmFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
