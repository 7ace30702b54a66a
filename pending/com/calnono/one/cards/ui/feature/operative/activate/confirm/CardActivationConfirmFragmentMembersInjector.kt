/*
 * Hands prepared dependencies to an existing CardActivationConfirmFragment through static
 * functions, one per dependency, each writing its argument into one property or setter of that
 * fragment. The functions share no state and none calls another, so a caller may run them in any
 * order. The fragment holds a given dependency only after its function has run.
 */
package com.calnono.one.cards.ui.feature.operative.activate.confirm

import app.cards.tracker.CardsTracker
import app.config.SettingsStore
import app.navigation.share.CardErrorHandler
import app.resources5.LocalizedStrings
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import progressbar.holder.CustomProgressBarHolder
import injection2.Marker2

/**
 * The class adds no instance members, and all work sits in companion functions that take the
 * fragment as their first argument.
 */
class CardActivationConfirmFragmentMembersInjector : Marker2<CardActivationConfirmFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: CardActivationConfirmFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: CardActivationConfirmFragment,
            toolbarManager: GenericToolbarManager
        ) { instance.toolbarManager = toolbarManager }

        @JvmStatic
        fun injectStringLoader(instance: CardActivationConfirmFragment, sl: LocalizedStrings) {
            // The LocalizedStrings argument is stored in the fragment's stringProvider property.
            instance.stringProvider = sl
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: CardActivationConfirmFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStaticAppConfig(
            instance: CardActivationConfirmFragment,
            staticAppConfig: SettingsStore
        ) { instance.setStaticAppConfig(staticAppConfig) }

        @JvmStatic
        fun injectStepManager(
            instance: CardActivationConfirmFragment,
            stepManager: CustomProgressBarHolder
        ) {
            instance.setStepManager(stepManager)
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: CardActivationConfirmFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.setTrackerManager(trackerManager)
        }

        @JvmStatic
        fun injectTimeManager(
            instance: CardActivationConfirmFragment,
            timeManager: TimeManager
        ) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectImageManager(
            instance: CardActivationConfirmFragment,
            imageManager: ImageManager
        ) { instance.imageManager = imageManager }

        @JvmStatic
        fun injectCardsTracker(
            instance: CardActivationConfirmFragment,
            cardsTracker: CardsTracker
        ) {
            // The CardsTracker is stored in the property named tracker.
            instance.tracker = cardsTracker
        }

        @JvmStatic
        fun injectCardErrorHandler(
            instance: CardActivationConfirmFragment,
            cardErrorHandler: CardErrorHandler
        ) {
            // A second call simply overwrites the value set by the first, as with every function
            // here.
            instance.cardErrorHandler = cardErrorHandler
        }
    }
}
