/*
 * Assigns ten collaborators, including the tracker, error handler, navigation, image, loading,
 * string, time, toolbar and view model factory objects, onto a CardActivationSummaryFragment that
 * already exists. Every helper is a static one-line setter that writes a single field on the
 * instance passed in, so the fragment must expose those fields as writable properties. No helper
 * reads or checks another field, so they can be called in any order, and calling one twice simply
 * replaces the earlier value.
 */
package com.calnono.one.cards.ui.feature.operative.activate.summary

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection.InstanceInjector
import app.resources5.LocalizedStrings
import app.navigation30.NavigationSource
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory

class CardActivationSummaryFragmentMembersInjector : InstanceInjector<CardActivationSummaryFragment> {

    companion object {

        @JvmStatic
        fun injectTrackerService(instance: CardActivationSummaryFragment, cardsTracker: CardsTracker) {
            instance.trackerService = cardsTracker
        }

        @JvmStatic
        fun injectDestinationProvider(instance: CardActivationSummaryFragment, destinationProvider: NavigationSource) {
            instance.destinationProvider = destinationProvider
        }

        @JvmStatic
        fun injectErrorHandler(instance: CardActivationSummaryFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectExternalNavigator(instance: CardActivationSummaryFragment, externalNavigator: NavigationCommands) {
            instance.externalNavigator = externalNavigator
        }

        @JvmStatic
        fun injectImageManager(instance: CardActivationSummaryFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: CardActivationSummaryFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(instance: CardActivationSummaryFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: CardActivationSummaryFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: CardActivationSummaryFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        /**
         * Like the other setters, this only stores the reference and returns nothing. Kotlin's
         * non-null parameter type is the only check, and the latest call wins.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: CardActivationSummaryFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
