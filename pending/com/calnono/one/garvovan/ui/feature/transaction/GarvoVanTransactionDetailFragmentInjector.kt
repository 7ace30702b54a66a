/*
 * Sets the collaborators of a GarvoVanTransactionDetailFragment from outside it, one property per
 * static method. Each method in the companion takes the fragment and a single dependency and
 * assigns it to the matching property, with no return value and no checks. The methods share no
 * state, so their order does not matter, and nothing here verifies that every one was called
 * before the fragment uses its properties.
 */
package com.calnono.one.garvovan.ui.feature.transaction

import analytics2.AnalyticsTracker
import app.images.CardImageProvider
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import garvovan.navigation.GarvoVanRouter
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import help.periodicity.HelpPeriodicityNavigator
import help.periodicity.PeriodicityProvider
import injection2.Marker2
import share.ShareableManager
import pdf.print.PdfGenerator
import jalvodor.JalvoDorTemplate

/**
 * Implements Marker2 for the fragment type but adds no instance members; all the work is in the
 * companion.
 */
class GarvoVanTransactionDetailFragmentInjector : Marker2<GarvoVanTransactionDetailFragment> {
    companion object {
        @JvmStatic
        fun injectPdfTemplate(instance: GarvoVanTransactionDetailFragment,
                              billsAndSubscriptionPdfTemplate: JalvoDorTemplate) {
            // Assignment replaces whatever the property already held, so a second call with
            // another template wins; the same holds for every method below.
            instance.billsAndSubscriptionPdfTemplate = billsAndSubscriptionPdfTemplate
        }

        /**
         * The property is named garvoVanDecorator but receives a PeriodicityProvider; this line
         * compiles only while the fragment's property type accepts that type.
         */
        @JvmStatic
        fun injectDecorator(instance: GarvoVanTransactionDetailFragment,
                            garvoVanDecorator: PeriodicityProvider) {
            instance.garvoVanDecorator = garvoVanDecorator
        }

        @JvmStatic
        fun injectNavigator(instance: GarvoVanTransactionDetailFragment,
                            garvoVanNavigator: GarvoVanRouter) {
            instance.garvoVanNavigator = garvoVanNavigator
        }

        @JvmStatic
        fun injectErrorHandler(instance: GarvoVanTransactionDetailFragment,
                               errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: GarvoVanTransactionDetailFragment,
                                  globalNavigator: GlobalNavigator) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectImageManager(instance: GarvoVanTransactionDetailFragment,
                               imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        /**
         * optionDecorator takes a HelpPeriodicityNavigator, a different type from the
         * PeriodicityProvider given to garvoVanDecorator, so these two setters are not
         * interchangeable.
         */
        @JvmStatic
        fun injectOptionDecorator(instance: GarvoVanTransactionDetailFragment,
                                  optionDecorator: HelpPeriodicityNavigator) {
            instance.optionDecorator = optionDecorator
        }

        @JvmStatic
        fun injectPdfGenerator(instance: GarvoVanTransactionDetailFragment,
                               pdfGeneratorManager: PdfGenerator) {
            instance.pdfGeneratorManager = pdfGeneratorManager
        }

        @JvmStatic
        fun injectProductLogoProvider(instance: GarvoVanTransactionDetailFragment,
                                      productLogoProvider: CardImageProvider) {
            instance.productLogoProvider = productLogoProvider
        }

        @JvmStatic
        fun injectShareableManager(instance: GarvoVanTransactionDetailFragment,
                                   shareableManager: ShareableManager) {
            instance.shareableManager = shareableManager
        }

        /**
         * The Store lands on the fragment as sharedDataInterface; the view model factory in this
         * package also takes a Store provider, so both sides see the same data only if they are
         * given the same instance.
         */
        @JvmStatic
        fun injectSharedData(instance: GarvoVanTransactionDetailFragment,
                             sharedDataInterface: Store) {
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        fun injectStringLoader(instance: GarvoVanTransactionDetailFragment,
                               stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: GarvoVanTransactionDetailFragment,
                              timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: GarvoVanTransactionDetailFragment,
                                 toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: GarvoVanTransactionDetailFragment,
                                 trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        /**
         * The fragment receives a ViewModelFactory rather than a view model, so this class never
         * builds the view model itself.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: GarvoVanTransactionDetailFragment,
                                   viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
