/*
 * Wires dependencies into a CardsHomeFragment one at a time: each companion function receives the
 * fragment and a single collaborator and passes that collaborator straight to one setter or
 * property on the fragment. No function reads state, returns a value or calls another function
 * here, so they share nothing but the fragment being filled and can run in any order. Where a
 * function's name and the fragment member it fills differ, the member called in the body decides
 * where the value ends up. The class implements Marker2 for CardsHomeFragment and holds no state
 * of its own.
 */
package com.calnono.one.cards.ui.feature.home

import annotations.MethodMarker
import app.cards.tracker.CardsTracker
import app.cards2.CardFilter
import app.cards2.CardsNavigator
import app.cardui.CardUIModelFactory
import app.config.SettingsStore
import app.excel.ExcelWorkbookWriter
import app.featureflag.FeatureFlagReader
import app.intent.IntentNavigator
import app.navigation.share.BigShortcutDecorator
import app.navigation.share.NavigationCategoryOptions
import app.navigation.share.TransactionOptionsProvider
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.store.Store
import app.viewmodel2.ViewModelFactory
import cardmask.CardNumberFormatter
import cardsettings.CardFilterSettings
import cards.adapter.CardsAdapterDelegateFactory
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.home.carousel.CarouselDelegatesFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.storage.product.DiscreetModeController
import com.calnono.one.ui.compose.product.ProductHomeFloatingButtonRenderer
import currency.format.CurrencyFormatOptions
import injection2.Marker2
import pdf.print.PdfGenerator
import permission.PermissionRequester

/**
 * Has no instance members, so callers never need an instance: all the work is in the companion
 * functions.
 */
class CardsHomeInjector : Marker2<CardsHomeFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectSharedData(instance: CardsHomeFragment, param: Store) {
            instance.setAnalyticsRegistry(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectStaticAppConfig(instance: CardsHomeFragment, param: SettingsStore) {
            // The SettingsStore goes to setFeatureFlags. The FeatureFlagReader arrives separately,
            // through injectStaticFeatureFlags and setFeatureToggles.
            instance.setFeatureFlags(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectStaticFeatureFlags(instance: CardsHomeFragment, param: FeatureFlagReader) {
            instance.setFeatureToggles(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: CardsHomeFragment, param: LocalizedStrings) {
            instance.setStringResources(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(instance: CardsHomeFragment, param: TimeManager) {
            // This is a direct property write, so a second call replaces the earlier TimeManager
            // without any check.
            instance.timeManager = param
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: CardsHomeFragment, param: OneTopBarManager) {
            instance.setTopBarManager(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectTransactionsAdapterDelegateProvider(
            instance: CardsHomeFragment,
            param: CardsAdapterDelegateFactory
        ) {
            // This is the first of four functions that take a CardsAdapterDelegateFactory. The
            // type alone cannot tell them apart, so the function the caller picks decides the
            // target. This one fills setCardsAdapter, while the filters, loading and pending
            // variants fill setCardsAdapterFactory, setSectionAdapterFactory and
            // setBottomAdapterFactory.
            instance.setCardsAdapter(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectTransactionsHeaderDecorator(
            instance: CardsHomeFragment,
            param: TransactionOptionsProvider
        ) {
            instance.setTransactionFilterOptions(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: CardsHomeFragment, param: ViewModelFactory) {
            instance.viewModelFactory = param
        }

        @JvmStatic
        @MethodMarker
        fun injectBigShortcutDecorator(instance: CardsHomeFragment, param: BigShortcutDecorator) {
            // A BigShortcutDecorator lands in setCardDataMapper. If that setter's parameter type
            // changes, this body must change too, because the function name does not point to it.
            instance.setCardDataMapper(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectCardCarouselDecorator(
            instance: CardsHomeFragment,
            param: CarouselDelegatesFactory
        ) {
            instance.setProductCarouselFactory(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectCardDecorator(instance: CardsHomeFragment, param: CardDetailMapper) {
            instance.setCardDecorator(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectCardHomeOptionDecorator(
            instance: CardsHomeFragment,
            param: NavigationCategoryOptions
        ) {
            instance.setNavigationLabels(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectCardModelUIMapperDecorator(
            instance: CardsHomeFragment,
            param: CardUIModelFactory
        ) {
            instance.setCardProductMapper(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectCardsConfig(instance: CardsHomeFragment, param: CardFilterSettings) {
            instance.setCardsConfig(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectCardsNavigator(instance: CardsHomeFragment, param: CardsNavigator) {
            instance.setCardsRouter(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectCardsTracker(instance: CardsHomeFragment, param: CardsTracker) {
            instance.setCardsTracker(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectCoreConfig(instance: CardsHomeFragment, param: CurrencyFormatOptions) {
            // The currency options are stored in currencyProvider, so fragment code that reads
            // that property gets this CurrencyFormatOptions instance.
            instance.currencyProvider = param
        }

        @JvmStatic
        @MethodMarker
        fun injectDispatcherProvider(instance: CardsHomeFragment, param: DispatcherProvider) {
            instance.dispatcherProvider = param
        }

        @JvmStatic
        @MethodMarker
        fun injectEventDelegate(instance: CardsHomeFragment, param: CardFilter) {
            // The CardFilter goes to setSheetHost, and this function is the only one here that
            // supplies it.
            instance.setSheetHost(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectFiltersAdapterDelegateProvider(
            instance: CardsHomeFragment,
            param: CardsAdapterDelegateFactory
        ) {
            // This takes the same parameter type as injectTransactionsAdapterDelegateProvider but
            // fills a different target. Swapping the two calls would still compile while crossing
            // the wiring.
            instance.setCardsAdapterFactory(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalErrorHandler(instance: CardsHomeFragment, param: GlobalErrorHandler) {
            instance.errorHandler = param
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(instance: CardsHomeFragment, param: NavigationCommands) {
            // Writes the NavigationCommands into the fragment's navigator property, replacing any
            // earlier value.
            instance.navigator = param
        }

        @JvmStatic
        @MethodMarker
        fun injectIntentManager(instance: CardsHomeFragment, param: IntentNavigator) {
            instance.setTrackingHelper(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(instance: CardsHomeFragment, param: LoadingFragmentManager) {
            instance.setLoadingManager(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingTransactionsDelegateProvider(
            instance: CardsHomeFragment,
            param: CardsAdapterDelegateFactory
        ) {
            instance.setSectionAdapterFactory(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectOneExcelManager(instance: CardsHomeFragment, param: ExcelWorkbookWriter) {
            instance.setExcelExporter(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectPdfDecorator(instance: CardsHomeFragment, param: CardNumberFormatter) {
            // The PDF-named functions split by type. A CardNumberFormatter goes to
            // setPdfFileManager here, and a PdfGenerator goes to setPdfViewer below.
            instance.setPdfFileManager(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectPdfGeneratorManager(instance: CardsHomeFragment, param: PdfGenerator) {
            instance.setPdfViewer(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectPendingTransactionsDelegateProvider(
            instance: CardsHomeFragment,
            param: CardsAdapterDelegateFactory
        ) {
            instance.setBottomAdapterFactory(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectPermissionsManager(instance: CardsHomeFragment, param: PermissionRequester) {
            // The PermissionRequester is handed to setContextualSearchNavigator, so that setter
            // must accept this type for the call to compile.
            instance.setContextualSearchNavigator(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectProductHomeDiscreetModeFragmentDelegate(
            instance: CardsHomeFragment,
            param: DiscreetModeController
        ) {
            // A DiscreetModeController is stored through setProductStorage, matched by parameter
            // type rather than by the long delegate-style function name.
            instance.setProductStorage(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectProductHomeFloatingButtonFragmentDelegate(
            instance: CardsHomeFragment,
            param: ProductHomeFloatingButtonRenderer
        ) {
            instance.setFloatingButtonDelegate(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectGartaZaNavigator(instance: CardsHomeFragment, param: GartaZaHandler) {
            // The GartaZaHandler is stored through setProductNavigator.
            instance.setProductNavigator(param)
        }

        @JvmStatic
        @MethodMarker
        fun injectShareableManager(instance: CardsHomeFragment, param: ShareableManager) {
            // This is the last entry point: the ShareableManager reaches the fragment through
            // setClipboardManager.
            instance.setClipboardManager(param)
        }
    }
}
