/*
 * Assigns dependencies into a QuavaVioDetailsFragment through static helpers in the companion
 * object, one helper per dependency. Each helper takes the fragment and one value and writes that
 * value into a fragment property. The exception is the HomeTracking helper, which passes its value
 * to setNavigator. Several target properties are named differently from the parameter that fills
 * them, so trace a dependency by the property it lands in.
 */
package com.calnono.one.rallatix.ui.feature.details

import dagger.MembersInjector as b_2
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.savings.product.QuavaVioRules
import app.store.Store
import app.viewmodel2.ViewModelFactory
import currency.format.CurrencyFormatSettings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator
import com.calnono.one.rallatix.ui.feature.home.HomeTracking
import share.ShareableManager
import rallatix.RallaTixNavigator

internal class QuavaVioDetailsFragmentMembersInjector : b_2<QuavaVioDetailsFragment> {

    companion object {
        @JvmStatic
        fun injectErrorHandler(instance: QuavaVioDetailsFragment, errorHandler: ErrorHandler) {
            instance.globalErrorHandler = errorHandler
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: QuavaVioDetailsFragment, globalNavigator: NavigationCommands) {
            // The NavigationCommands value is stored in navigationManager, not in a property named
            // after the parameter.
            instance.navigationManager = globalNavigator
        }

        @JvmStatic
        fun injectIntentManager(instance: QuavaVioDetailsFragment, intentManager: IntentNavigator) {
            // The IntentNavigator is stored in tagManager.
            instance.tagManager = intentManager
        }

        @JvmStatic
        fun injectNavigator(instance: QuavaVioDetailsFragment, navigator: RallaTixNavigator) {
            // The RallaTixNavigator is stored in dataTracker, while the HomeTracking value goes to
            // setNavigator below, so the two are crossed relative to their names.
            instance.dataTracker = navigator
        }

        @JvmStatic
        fun injectProductsDisplayOptionsConfig(instance: QuavaVioDetailsFragment, productsDisplayOptionsConfig: CurrencyFormatSettings) {
            // CurrencyFormatSettings is stored in featureConfig.
            instance.featureConfig = productsDisplayOptionsConfig
        }

        @JvmStatic
        fun injectDecorator(instance: QuavaVioDetailsFragment, quavaVioDecorator: QuavaVioDecorator) {
            instance.decorator = quavaVioDecorator
        }

        @JvmStatic
        fun injectRallaTixConfig(instance: QuavaVioDetailsFragment, rallaTixConfig: QuavaVioRules) {
            // QuavaVioRules is stored in productDataSource.
            instance.productDataSource = rallaTixConfig
        }

        @JvmStatic
        fun injectShareManager(instance: QuavaVioDetailsFragment, shareManager: ShareableManager) {
            // ShareableManager is stored in clipboard.
            instance.clipboard = shareManager
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: QuavaVioDetailsFragment, sharedDataInterface: Store) {
            // The Store is stored in config.
            instance.config = sharedDataInterface
        }

        @JvmStatic
        fun injectStringLoader(instance: QuavaVioDetailsFragment, stringLoader: LocalizedStrings) {
            instance.stringResolver = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: QuavaVioDetailsFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: QuavaVioDetailsFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerDelegate(instance: QuavaVioDetailsFragment, trackerDelegate: HomeTracking) {
            // Unlike the other helpers, this one calls a setter rather than assigning a property
            // directly, so any logic inside setNavigator runs at injection time.
            instance.setNavigator(trackerDelegate)
        }

        @JvmStatic
        fun injectViewModelFactory(instance: QuavaVioDetailsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
