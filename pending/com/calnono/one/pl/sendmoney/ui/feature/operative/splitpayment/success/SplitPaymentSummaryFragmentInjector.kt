/*
 * Assigns each dependency of a SplitPaymentSummaryFragment by writing one property of the fragment
 * directly. Every static method in the companion object takes the fragment plus one value, stores
 * the value and returns nothing. The methods share no state, check nothing and can be called in
 * any order. Calling one again replaces the earlier value. Several parameter names differ from the
 * property they fill, so match each method by the property it assigns.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.success

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import injection2.Marker2
import app.logging3.DynatraceLogger
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings as StringLoader
import app.store.Store
import app.viewmodel2.ViewModelFactory

/**
 * Implements Marker2 for the fragment type but adds no instance members; all the work is in the
 * companion object.
 */
class SplitPaymentSummaryFragmentInjector :
    Marker2<SplitPaymentSummaryFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: SplitPaymentSummaryFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectExternalNavigator(
            instance: SplitPaymentSummaryFragment,
            externalNavigator: GlobalNavigator
        ) {
            instance.navigator = externalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: SplitPaymentSummaryFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: SplitPaymentSummaryFragment,
            stringLoader: StringLoader
        ) {
            // The StringLoader alias refers to LocalizedStrings, and the value lands in the
            // fragment's resourceProvider property.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: SplitPaymentSummaryFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectSharedDataInterface(
            instance: SplitPaymentSummaryFragment,
            sharedDataInterface: Store
        ) {
            // The Store passed as sharedDataInterface becomes the fragment's store.
            instance.store = sharedDataInterface
        }

        @JvmStatic
        fun injectDynatraceManager(
            instance: SplitPaymentSummaryFragment,
            dynatraceManager: DynatraceLogger
        ) {
            instance.analytics = dynatraceManager
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: SplitPaymentSummaryFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectStepBarManager(
            instance: SplitPaymentSummaryFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            // The CustomProgressBarHolder passed as stepBarManager becomes progressBarProvider.
            instance.progressBarProvider = stepBarManager
        }

        @JvmStatic
        fun injectItemsFactory(
            instance: SplitPaymentSummaryFragment,
            itemsFactory: SplitPaymentSuccessItemsFactory
        ) {
            // The items factory is stored in the fragment's summaryMapper property.
            instance.summaryMapper = itemsFactory
        }
    }
}
