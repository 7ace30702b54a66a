/*
 * Sets the fragment's dependencies one field at a time: each static method in the companion takes
 * the fragment and one dependency and assigns it to a field. The methods share no state, and none
 * reads what another writes, so their relative order does not matter here. Nothing checks for a
 * repeated or missing call.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import loan.detail.decorator.LoanCarouselDecorator

/**
 * Declared as a Marker2 of the fragment type; all the work happens in the companion, and instances
 * carry no state.
 */
class DalroTorConfirmationComposeFragmentInjector :
    Marker2<DalroTorConfirmationComposeFragment> {

    companion object {

        @MethodMarker
        fun injectViewModelFactory(instance: DalroTorConfirmationComposeFragment,
            viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @MethodMarker
        fun injectErrorHandler(instance: DalroTorConfirmationComposeFragment,
            errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @MethodMarker
        fun injectTimeManager(instance: DalroTorConfirmationComposeFragment,
            timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @MethodMarker
        fun injectCymeTo(instance: DalroTorConfirmationComposeFragment,
            cymeTo: LoanCarouselDecorator) {
            // The decorator is stored in the field named dataProvider, not in a field named after
            // the parameter.
            instance.dataProvider = cymeTo
        }

        @MethodMarker
        fun injectLoadingFragmentManager(instance: DalroTorConfirmationComposeFragment,
            loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @MethodMarker
        fun injectStringLoader(instance: DalroTorConfirmationComposeFragment,
            stringLoader: LocalizedStrings) {
            // The string loader is stored as resourceProvider.
            instance.resourceProvider = stringLoader
        }

        @MethodMarker
        fun injectTrackerManager(instance: DalroTorConfirmationComposeFragment,
            trackerManager: AnalyticsTracker) {
            // The tracker is stored as analytics.
            instance.analytics = trackerManager
        }

        @MethodMarker
        fun injectToolbarManager(instance: DalroTorConfirmationComposeFragment,
            toolbarManager: OneTopBarManager) {
            // The toolbar manager is stored as topBarManager.
            instance.topBarManager = toolbarManager
        }

        @MethodMarker
        fun injectStaticAppConfig(instance: DalroTorConfirmationComposeFragment,
            staticAppConfig: SettingsStore) {
            // The settings store is kept in the field named userStatus.
            instance.userStatus = staticAppConfig
        }
    }
}
