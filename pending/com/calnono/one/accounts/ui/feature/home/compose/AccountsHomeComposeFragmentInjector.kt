/*
 * Hands each dependency of an AccountsHomeComposeFragment to that fragment through a setter, with
 * one static method per dependency. Every method takes the fragment plus one object and makes a
 * single setter call, with no checks, return value or shared state. Nothing here enforces an order
 * among the calls, so the fragment holds only what callers pass in. @JvmStatic on each companion
 * method exposes it as a static method of the class for Java callers. Setter names often differ
 * from the dependency type, so trace a dependency by its parameter type.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import app.accounts.AccountTransactionNavigator
import annotations.MethodMarker
import com.calnono.one.accounts.ui.feature.transactiondetail.TransactionDetailNavigator
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import app.config.SettingsStore
import currency.format.CurrencyFormatOptions
import app.accounts.decorator.AccountDecorator
import app.accounts.decorator.AccountsTransferErrorHandler
import app.accounts.decorator.ExtractOptionsProvider
import app.accounts.decorator.TitleSectionProvider
import app.excel.ExcelWorkbookWriter
import injection2.Marker2
import app.intent.IntentNavigator
import accounts.navigation2.AccountsNavigator
import pdf.print.PdfGenerator
import app.productfeatures.ProductFeatures
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.store.Store
import app.text5.TextProvider
import app.accounts.tracking.AccountsTracker
import app.viewmodel2.ViewModelFactory

/**
 * Implements Marker2 for AccountsHomeComposeFragment but declares no instance members; all
 * behaviour sits in the companion object.
 */
class AccountsHomeComposeFragmentInjector : Marker2<AccountsHomeComposeFragment> {
    /**
     * Each parameter is a non-null Kotlin type, so a Java caller passing null fails with an
     * exception at method entry, before any setter runs.
     */
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectAccountDecorator(
            instance: AccountsHomeComposeFragment,
            accountDecorator: AccountDecorator,
        ) {
            instance.setHomeActions(accountDecorator)
        }

        /**
         * The AccountsTransferErrorHandler is stored through setHomeDelegate, not setErrorHandler,
         * which receives the GlobalErrorHandler further down.
         */
        @JvmStatic
        @MethodMarker
        fun injectAccountErrorHandler(
            instance: AccountsHomeComposeFragment,
            accountErrorHandler: AccountsTransferErrorHandler,
        ) {
            instance.setHomeDelegate(accountErrorHandler)
        }

        /**
         * TitleSectionProvider, named here as a home option decorator, ends up in setHomeMenu.
         */
        @JvmStatic
        @MethodMarker
        fun injectAccountHomeOptionDecorator(
            instance: AccountsHomeComposeFragment,
            accountHomeOptionDecorator: TitleSectionProvider,
        ) {
            instance.setHomeMenu(accountHomeOptionDecorator)
        }

        @JvmStatic
        @MethodMarker
        fun injectAccountHomeTracker(
            instance: AccountsHomeComposeFragment,
            accountHomeTracker: AccountsTracker,
        ) {
            instance.setTracker(accountHomeTracker)
        }

        /**
         * The TextProvider parameter is called a PDF decorator but goes to setPagination; the
         * PdfGenerator is passed separately by injectPdfGeneratorManager.
         */
        @JvmStatic
        @MethodMarker
        fun injectAccountPdfDecorator(
            instance: AccountsHomeComposeFragment,
            accountPdfDecorator: TextProvider,
        ) {
            instance.setPagination(accountPdfDecorator)
        }

        /**
         * AccountTransactionNavigator reaches the fragment as its filter navigator, while
         * TransactionDetailNavigator goes to setTransactionDetailRouter in
         * injectAccountsNavigationAction.
         */
        @JvmStatic
        @MethodMarker
        fun injectAccountTransactionDetailDispatcher(
            instance: AccountsHomeComposeFragment,
            accountTransactionDetailDispatcher: AccountTransactionNavigator,
        ) {
            instance.setFilterNavigator(accountTransactionDetailDispatcher)
        }

        /**
         * ProductFeatures is passed to setAccountSettings, and SettingsStore goes to
         * setRemoteConfig in injectStaticAppConfig, so the two configuration sources stay on
         * separate setters.
         */
        @JvmStatic
        @MethodMarker
        fun injectAccountsConfig(
            instance: AccountsHomeComposeFragment,
            accountsConfig: ProductFeatures,
        ) {
            instance.setAccountSettings(accountsConfig)
        }

        @JvmStatic
        @MethodMarker
        fun injectAccountsNavigationAction(
            instance: AccountsHomeComposeFragment,
            accountsNavigationAction: TransactionDetailNavigator,
        ) {
            instance.setTransactionDetailRouter(accountsNavigationAction)
        }

        /**
         * AccountsNavigator becomes the products router, GartaZaHandler the home router and
         * NavigationCommands the general navigator, each through its own setter.
         */
        @JvmStatic
        @MethodMarker
        fun injectAccountsNavigator(
            instance: AccountsHomeComposeFragment,
            accountsNavigator: AccountsNavigator,
        ) {
            instance.setProductsRouter(accountsNavigator)
        }

        /**
         * CurrencyFormatOptions is used as the amount formatter.
         */
        @JvmStatic
        @MethodMarker
        fun injectCoreConfig(instance: AccountsHomeComposeFragment, coreConfig: CurrencyFormatOptions) {
            instance.setAmountFormatter(coreConfig)
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalErrorHandler(
            instance: AccountsHomeComposeFragment,
            globalErrorHandler: GlobalErrorHandler,
        ) {
            instance.setErrorHandler(globalErrorHandler)
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: AccountsHomeComposeFragment,
            globalNavigator: NavigationCommands,
        ) {
            instance.setNavigator(globalNavigator)
        }

        /**
         * The IntentNavigator is handed to setFeatureToggles, so look there rather than for an
         * intent setter.
         */
        @JvmStatic
        @MethodMarker
        fun injectIntentManager(instance: AccountsHomeComposeFragment, intentManager: IntentNavigator) {
            instance.setFeatureToggles(intentManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingManager(
            instance: AccountsHomeComposeFragment,
            loadingManager: LoadingFragmentManager,
        ) {
            instance.setLoadingManager(loadingManager)
        }

        /**
         * ExcelWorkbookWriter goes to setProductFormatter, and PdfGenerator, below, goes to
         * setAds.
         */
        @JvmStatic
        @MethodMarker
        fun injectOneExcelManager(
            instance: AccountsHomeComposeFragment,
            oneExcelManager: ExcelWorkbookWriter,
        ) {
            instance.setProductFormatter(oneExcelManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectPdfGeneratorManager(
            instance: AccountsHomeComposeFragment,
            pdfGeneratorManager: PdfGenerator,
        ) {
            instance.setAds(pdfGeneratorManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectGartaZaNavigator(
            instance: AccountsHomeComposeFragment,
            gartaZaNavigator: GartaZaHandler,
        ) {
            instance.setHomeRouter(gartaZaNavigator)
        }

        /**
         * ShareableManager becomes the content provider, and Store, next, becomes the resource
         * locator.
         */
        @JvmStatic
        @MethodMarker
        fun injectShareableManager(
            instance: AccountsHomeComposeFragment,
            shareableManager: ShareableManager,
        ) {
            instance.setContentProvider(shareableManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(
            instance: AccountsHomeComposeFragment,
            sharedDataInterface: Store,
        ) {
            instance.setResourceLocator(sharedDataInterface)
        }

        @JvmStatic
        @MethodMarker
        fun injectStaticAppConfig(
            instance: AccountsHomeComposeFragment,
            staticAppConfig: SettingsStore,
        ) {
            instance.setRemoteConfig(staticAppConfig)
        }

        /**
         * LocalizedStrings is the string provider; TextProvider is a separate dependency, passed
         * to setPagination above.
         */
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: AccountsHomeComposeFragment,
            stringLoader: LocalizedStrings,
        ) {
            instance.setStringProvider(stringLoader)
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(instance: AccountsHomeComposeFragment, timeManager: TimeManager) {
            instance.setTimeManager(timeManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: AccountsHomeComposeFragment,
            toolbarManager: OneTopBarManager,
        ) {
            instance.setTopBarManager(toolbarManager)
        }

        /**
         * ExtractOptionsProvider, named here as a transactions header decorator, goes to
         * setSectionProvider.
         */
        @JvmStatic
        @MethodMarker
        fun injectTransactionsHeaderDecorator(
            instance: AccountsHomeComposeFragment,
            transactionsHeaderDecorator: ExtractOptionsProvider,
        ) {
            instance.setSectionProvider(transactionsHeaderDecorator)
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: AccountsHomeComposeFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
