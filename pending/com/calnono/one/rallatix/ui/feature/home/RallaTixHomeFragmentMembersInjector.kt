/*
 * Writes dependencies into an existing RallaTixHomeFragment, one dependency per static companion
 * function. Each function takes the fragment and one object and stores the object on it, either
 * through a set… method or by assigning a property directly. The class holds no state and has no
 * instance members, so these functions share nothing but the fragment passed in. No function reads
 * another's result, so they may run in any order, but the fragment has a given dependency only
 * after its function has run.
 */
package com.calnono.one.rallatix.ui.feature.home

import annotations.MethodMarker as c_2
import dagger.MembersInjector as b_2
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.config.SettingsStore
import app.savings.product.QuavaVioRules
import app.store.Store
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import navigation.options3.ActionButtons
import pdf.print.PdfGenerator
import share.ShareableManager
import rallatix.RallaTixNavigator
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.rallatix.domain.tagging.NavigationTagResolver
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator
import currency.format.CurrencyFormatOptions

/**
 * Declared as b_2 for RallaTixHomeFragment, but every injection path lives in the companion
 * object, so using them needs no instance of this class.
 */
class RallaTixHomeFragmentMembersInjector : b_2<RallaTixHomeFragment> {
    companion object {
        @JvmStatic
        @c_2
        fun injectIntentManager(
            instance: RallaTixHomeFragment,
            intentManager: IntentNavigator,
        ) {
            // Goes through the fragment's setter, so whatever setIntentManager does beyond storing
            // the value is decided in RallaTixHomeFragment, not here.
            instance.setIntentManager(intentManager)
        }

        @JvmStatic
        @c_2
        fun injectExternalNavigator(
            instance: RallaTixHomeFragment,
            externalNavigator: NavigationCommands,
        ) {
            instance.setExternalNavigator(externalNavigator)
        }

        @JvmStatic
        @c_2
        fun injectNavigator(
            instance: RallaTixHomeFragment,
            navigator: RallaTixNavigator,
        ) {
            instance.setNavigator(navigator)
        }

        @JvmStatic
        @c_2
        fun injectTrackerManager(
            instance: RallaTixHomeFragment,
            trackerManager: AnalyticsTracker,
        ) {
            instance.setTrackerManager(trackerManager)
        }

        @JvmStatic
        @c_2
        fun injectRallaTixConfig(
            instance: RallaTixHomeFragment,
            rallaTixConfig: QuavaVioRules,
        ) {
            instance.setRallaTixConfig(rallaTixConfig)
        }

        @JvmStatic
        @c_2
        fun injectSharedDataInterface(
            instance: RallaTixHomeFragment,
            sharedDataInterface: Store,
        ) {
            instance.setSharedDataInterface(sharedDataInterface)
        }

        @JvmStatic
        @c_2
        fun injectGlobalErrorHandler(
            instance: RallaTixHomeFragment,
            globalErrorHandler: GlobalErrorHandler,
        ) {
            // Unlike the setter-based functions, this one assigns the property directly, so
            // globalErrorHandler must stay a writable property that this package can see.
            instance.globalErrorHandler = globalErrorHandler
        }

        @JvmStatic
        @c_2
        fun injectTimeManager(
            instance: RallaTixHomeFragment,
            timeManager: TimeManager,
        ) {
            // Same direct assignment as globalErrorHandler, so renaming timeManager or making it
            // read-only breaks this line.
            instance.timeManager = timeManager
        }

        @JvmStatic
        @c_2
        fun injectShareableManager(
            instance: RallaTixHomeFragment,
            shareableManager: ShareableManager,
        ) {
            // Another direct property write, with the same constraint on shareableManager.
            instance.shareableManager = shareableManager
        }

        @JvmStatic
        @c_2
        fun injectTrackerDelegate(
            instance: RallaTixHomeFragment,
            trackerDelegate: HomeTracking,
        ) {
            // The parameter type is HomeTracking, so setTrackerDelegate on the fragment must
            // accept HomeTracking for this to compile.
            instance.setTrackerDelegate(trackerDelegate)
        }

        @JvmStatic
        @c_2
        fun injectStaticAppConfig(
            instance: RallaTixHomeFragment,
            staticAppConfig: SettingsStore,
        ) {
            instance.setStaticAppConfig(staticAppConfig)
        }

        @JvmStatic
        @c_2
        fun injectPdfGeneratorManager(
            instance: RallaTixHomeFragment,
            pdfGeneratorManager: PdfGenerator,
        ) {
            instance.setPdfGeneratorManager(pdfGeneratorManager)
        }

        @JvmStatic
        @c_2
        fun injectStringLoader(
            instance: RallaTixHomeFragment,
            stringLoader: LocalizedStrings,
        ) {
            instance.setStringLoader(stringLoader)
        }

        @JvmStatic
        @c_2
        fun injectToolbarManager(
            instance: RallaTixHomeFragment,
            toolbarManager: OneTopBarManager,
        ) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        @c_2
        fun injectCoreConfig(
            instance: RallaTixHomeFragment,
            coreConfig: CurrencyFormatOptions,
        ) {
            // coreConfig is typed CurrencyFormatOptions here. The filter view model factory passes
            // the same type under the same name.
            instance.setCoreConfig(coreConfig)
        }

        @JvmStatic
        @c_2
        fun injectRallaTixEventTagProvider(
            instance: RallaTixHomeFragment,
            rallaTixEventTagProvider: NavigationTagResolver,
        ) {
            instance.setRallaTixEventTagProvider(rallaTixEventTagProvider)
        }

        @JvmStatic
        @c_2
        fun injectTransactionsHeaderDecorator(
            instance: RallaTixHomeFragment,
            transactionsHeaderDecorator: ActionButtons,
        ) {
            // Passes an ActionButtons object to setTransactionsHeaderDecorator, so the setter's
            // parameter type must stay compatible with ActionButtons.
            instance.setTransactionsHeaderDecorator(transactionsHeaderDecorator)
        }

        @JvmStatic
        @c_2
        fun injectQuavaVioDecorator(
            instance: RallaTixHomeFragment,
            quavaVioDecorator: QuavaVioDecorator,
        ) {
            instance.setQuavaVioDecorator(quavaVioDecorator)
        }

        @JvmStatic
        @c_2
        fun injectViewModelFactory(
            instance: RallaTixHomeFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            // Direct assignment like timeManager, so viewModelFactory must remain a writable
            // property of the fragment.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
