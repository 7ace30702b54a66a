/*
 * Sets the dependencies of a CardEasyPaySummaryFragment, with one companion function for each
 * fragment field. Each function takes the target instance and the value, and does nothing but
 * assign it. No call depends on another, so they can run in any order. A second call for the same
 * field replaces the earlier value. The SummaryRowsBuilder that builds the summary rows ends up in
 * the fragment's summaryOptions field.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.summary

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import injection2.Marker2
import progressbar.holder.FlameProgressBarHolder

/**
 * Typed to CardEasyPaySummaryFragment, so every companion function below writes to fields of that
 * one fragment type.
 */
class CardEasyPaySummaryFragment_MembersInjector : Marker2<CardEasyPaySummaryFragment> {
    @MethodMarker
    external override fun injectMembers(instance: CardEasyPaySummaryFragment?)

    companion object {
        // @JvmStatic exposes each function as a static method of the class for Java callers, so no
        // companion instance is needed. The LocalizedStrings value is stored in the fragment's
        // strings field.
        @MethodMarker @JvmStatic
        fun injectStringLoader(instance: CardEasyPaySummaryFragment, stringLoader: LocalizedStrings) {
            instance.strings = stringLoader
        }

        @MethodMarker @JvmStatic
        fun injectViewModelFactory(instance: CardEasyPaySummaryFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @MethodMarker @JvmStatic
        fun injectToolbarManager(instance: CardEasyPaySummaryFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        // The SummaryRowsBuilder parameter is named viewHelper but is stored in summaryOptions, so
        // the parameter name and the field name differ here.
        @MethodMarker @JvmStatic
        fun injectViewHelper(instance: CardEasyPaySummaryFragment, viewHelper: SummaryRowsBuilder) {
            instance.summaryOptions = viewHelper
        }

        @MethodMarker @JvmStatic
        fun injectGlobalNavigator(instance: CardEasyPaySummaryFragment, globalNavigator: GlobalNavigator) {
            instance.navigator = globalNavigator
        }

        @MethodMarker @JvmStatic
        fun injectGlobalErrorHandler(instance: CardEasyPaySummaryFragment, globalErrorHandler: GlobalErrorHandler) {
            instance.errorHandler = globalErrorHandler
        }

        // The AnalyticsTracker passed as trackerManager is stored in the fragment's analytics
        // field.
        @MethodMarker @JvmStatic
        fun injectTrackerManager(instance: CardEasyPaySummaryFragment, trackerManager: AnalyticsTracker) {
            instance.analytics = trackerManager
        }

        @MethodMarker @JvmStatic
        fun injectImageManager(instance: CardEasyPaySummaryFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        // The FlameProgressBarHolder is stored in progressBarProvider, whatever name the parameter
        // carries.
        @MethodMarker @JvmStatic
        fun injectFlameProgressBarManager(instance: CardEasyPaySummaryFragment,
                flameProgressBarManager: FlameProgressBarHolder) {
            instance.progressBarProvider = flameProgressBarManager
        }

        @MethodMarker @JvmStatic
        fun injectTimeManager(instance: CardEasyPaySummaryFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }
    }
}
