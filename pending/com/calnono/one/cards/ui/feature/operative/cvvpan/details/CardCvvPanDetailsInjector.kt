/*
 * Puts each dependency into a field of a CardCvvPanDetailsFragment through static setters, one
 * setter per dependency, in the shape Dagger uses for member injection. Each setter writes its one
 * argument into one property of the given fragment and reads nothing else, so no setter depends on
 * another and they can run in any order. The fragment's properties must be assignable from this
 * package for these writes to compile.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.details

import cardsettings.CardFilterSettings
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.resources5.LocalizedStrings
import app.store.Store
import app.cards.tracker.CardsTracker
import app.util.android.SecureWindowManager
import app.viewmodel2.ViewModelFactory

class CardCvvPanDetailsInjector : dagger.MembersInjector<CardCvvPanDetailsFragment> {
    /**
     * JvmStatic turns each setter into a real static method, so Java-side injection code can call
     * it without going through the companion instance.
     */
    companion object {
        @JvmStatic
        fun injectCardDecorator(
            instance: CardCvvPanDetailsFragment,
            cardDecorator: CardDetailMapper,
        ) {
            // The CardDetailMapper is stored in the fragment's detailRouter property; the target
            // field, not the parameter name, decides where it lands.
            instance.detailRouter = cardDecorator
        }

        @JvmStatic
        fun injectCardsConfig(
            instance: CardCvvPanDetailsFragment,
            cardsConfig: CardFilterSettings,
        ) {
            // The CardFilterSettings goes into cardDetailModel.
            instance.cardDetailModel = cardsConfig
        }

        @JvmStatic
        fun injectCardsTracker(
            instance: CardCvvPanDetailsFragment,
            cardsTracker: CardsTracker,
        ) {
            instance.tracker = cardsTracker
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: CardCvvPanDetailsFragment,
            errorHandler: GlobalErrorHandler,
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectImageManager(
            instance: CardCvvPanDetailsFragment,
            imageManager: ImageManager,
        ) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectTopBarManager(
            instance: CardCvvPanDetailsFragment,
            oneTopBarManager: OneTopBarManager,
        ) {
            instance.topBarManager = oneTopBarManager
        }

        @JvmStatic
        fun injectScreenshotBlocker(
            instance: CardCvvPanDetailsFragment,
            screenshotBlocker: SecureWindowManager,
        ) {
            // The SecureWindowManager is kept in cardBridge.
            instance.cardBridge = screenshotBlocker
        }

        @JvmStatic
        fun injectSharedData(
            instance: CardCvvPanDetailsFragment,
            sharedDataInterface: Store,
        ) {
            // The Store is assigned to navigator.
            instance.navigator = sharedDataInterface
        }

        @JvmStatic
        fun injectStringLoader(
            instance: CardCvvPanDetailsFragment,
            stringLoader: LocalizedStrings,
        ) {
            // The LocalizedStrings instance lands in cardHelper.
            instance.cardHelper = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: CardCvvPanDetailsFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            // The one setter whose parameter and field share a name.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
