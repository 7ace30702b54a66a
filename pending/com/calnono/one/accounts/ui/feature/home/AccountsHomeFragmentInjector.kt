/*
 * Writes dependencies into an AccountsHomeFragment, one dependency per static method in the
 * companion object. Each method takes the fragment and a single value and stores it, through a
 * fragment setter or, in two cases, by assigning a property directly, then returns. No method
 * reads fragment state or calls another method here, so the methods do not depend on each other's
 * order. Parameter names often match neither the parameter type nor the fragment member the value
 * ends up in, so trace a dependency by its type rather than by its name.
 */
package com.calnono.one.accounts.ui.feature.home

import dagger.MembersInjector as b_2
import app.accounts.AccountTransactionNavigator
import app.binding.ValueProvider
import com.calnono.one.accounts.ui.feature.transactiondetail.TransactionDetailNavigator
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.storage.product.DiscreetModeController
import com.calnono.one.ui.compose.product.ProductHomeFloatingButtonRenderer
import app.config.SettingsStore
import app.accounts.decorator.AccountDecorator
import app.accounts.decorator.AccountsTransferErrorHandler
import app.accounts.decorator.SearchToolbarProvider
import app.accounts.decorator.TitleSectionProvider
import app.excel.ExcelWorkbookWriter
import currency.format.CurrencyFormatOptions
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
 * Typed against MembersInjector, imported under the alias b_2, for AccountsHomeFragment. All
 * injection work sits in the companion methods below. Those methods take the target fragment as an
 * explicit argument and use no state of this class.
 */
class AccountsHomeFragmentInjector : b_2<AccountsHomeFragment> {

    companion object {

        @JvmStatic
        fun injectToolbarManager(instance: AccountsHomeFragment, toolbarManager: OneTopBarManager) {
            instance.setTopBarManager(toolbarManager)
        }

        /**
         * The SearchToolbarProvider arrives under the name transactionsHeaderDecorator and is
         * stored with setFilterManager. The type, the parameter name and the setter name are all
         * different, so renaming one of them leaves the others unchanged.
         */
        @JvmStatic
        fun injectTransactionsHeaderDecorator(
            instance: AccountsHomeFragment,
            transactionsHeaderDecorator: SearchToolbarProvider
        ) {
            instance.setFilterManager(transactionsHeaderDecorator)
        }

        @JvmStatic
        fun injectViewModelFactory(instance: AccountsHomeFragment, viewModelFactory: ViewModelFactory) {
            // This is one of only two methods here that assign a fragment property directly
            // instead of calling a setter. The other is injectAccountDecorator, which places the
            // AccountDecorator in homeDelegate.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectAccountDecorator(instance: AccountsHomeFragment, accountDecorator: AccountDecorator) {
            instance.homeDelegate = accountDecorator
        }

        @JvmStatic
        fun injectAccountErrorHandler(
            instance: AccountsHomeFragment,
            accountErrorHandler: AccountsTransferErrorHandler
        ) {
            instance.setDialogHandler(accountErrorHandler)
        }

        @JvmStatic
        fun injectAccountHomeOptionDecorator(
            instance: AccountsHomeFragment,
            accountHomeOptionDecorator: TitleSectionProvider
        ) {
            instance.setOptionsMapper(accountHomeOptionDecorator)
        }

        @JvmStatic
        fun injectAccountHomeTracker(instance: AccountsHomeFragment, accountHomeTracker: AccountsTracker) {
            instance.setTrackingManager(accountHomeTracker)
        }

        @JvmStatic
        fun injectAccountPdfDecorator(instance: AccountsHomeFragment, accountPdfDecorator: TextProvider) {
            // A TextProvider named accountPdfDecorator becomes the fragment's transaction
            // formatter.
            instance.setTransactionFormatter(accountPdfDecorator)
        }

        @JvmStatic
        fun injectAccountTransactionDetailDispatcher(
            instance: AccountsHomeFragment,
            accountTransactionDetailDispatcher: AccountTransactionNavigator
        ) {
            // AccountTransactionNavigator is routed to setAccountListDelegate. The
            // TransactionDetailNavigator in injectAccountsNavigationAction goes to
            // setTransactionDetailFlow instead, so keep these two navigator types apart when
            // wiring.
            instance.setAccountListDelegate(accountTransactionDetailDispatcher)
        }

        @JvmStatic
        fun injectAccountsConfig(instance: AccountsHomeFragment, accountsConfig: ProductFeatures) {
            instance.setAccountSettings(accountsConfig)
        }

        @JvmStatic
        fun injectAccountsNavigationAction(
            instance: AccountsHomeFragment,
            accountsNavigationAction: TransactionDetailNavigator
        ) {
            instance.setTransactionDetailFlow(accountsNavigationAction)
        }

        @JvmStatic
        fun injectAccountsNavigator(instance: AccountsHomeFragment, accountsNavigator: AccountsNavigator) {
            instance.setAccountDetailDelegate(accountsNavigator)
        }

        @JvmStatic
        fun injectCoreConfig(instance: AccountsHomeFragment, coreConfig: CurrencyFormatOptions) {
            // A CurrencyFormatOptions value passed as coreConfig is stored as the fragment's
            // currency provider.
            instance.setCurrencyProvider(coreConfig)
        }

        @JvmStatic
        fun injectGlobalErrorHandler(instance: AccountsHomeFragment, globalErrorHandler: GlobalErrorHandler) {
            instance.setErrorHandler(globalErrorHandler)
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: AccountsHomeFragment, globalNavigator: NavigationCommands) {
            instance.setNavigator(globalNavigator)
        }

        @JvmStatic
        fun injectImageManager(instance: AccountsHomeFragment, imageManager: ImageManager) {
            instance.setImageManager(imageManager)
        }

        @JvmStatic
        fun injectIntentManager(instance: AccountsHomeFragment, intentManager: IntentNavigator) {
            instance.setUrlNavigator(intentManager)
        }

        @JvmStatic
        fun injectLoadingManager(instance: AccountsHomeFragment, loadingManager: LoadingFragmentManager) {
            instance.setLoadingManager(loadingManager)
        }

        @JvmStatic
        fun injectNotOperativeAccountModelTypeDecorator(
            instance: AccountsHomeFragment,
            notOperativeAccountModelTypeDecorator: ValueProvider
        ) {
            // A ValueProvider named notOperativeAccountModelTypeDecorator is stored as the
            // carousel item factory.
            instance.setCarouselItemFactory(notOperativeAccountModelTypeDecorator)
        }

        @JvmStatic
        fun injectOneExcelManager(instance: AccountsHomeFragment, oneExcelManager: ExcelWorkbookWriter) {
            instance.setExcelTemplateManager(oneExcelManager)
        }

        @JvmStatic
        fun injectPdfGeneratorManager(instance: AccountsHomeFragment, pdfGeneratorManager: PdfGenerator) {
            instance.setPdfTemplateManager(pdfGeneratorManager)
        }

        @JvmStatic
        fun injectProductHomeDiscreetModeDelegate(
            instance: AccountsHomeFragment,
            productHomeDiscreetModeFragmentDelegate: DiscreetModeController
        ) {
            instance.setProductStorage(productHomeDiscreetModeFragmentDelegate)
        }

        @JvmStatic
        fun injectProductHomeFloatingButtonDelegate(
            instance: AccountsHomeFragment,
            productHomeFloatingButtonFragmentDelegate: ProductHomeFloatingButtonRenderer
        ) {
            instance.setProductFloatingButtonDelegate(productHomeFloatingButtonFragmentDelegate)
        }

        @JvmStatic
        fun injectGartaZaNavigator(instance: AccountsHomeFragment, gartaZaNavigator: GartaZaHandler) {
            instance.setOfferNavigator(gartaZaNavigator)
        }

        @JvmStatic
        fun injectShareableManager(instance: AccountsHomeFragment, shareableManager: ShareableManager) {
            instance.setShareManager(shareableManager)
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: AccountsHomeFragment, sharedDataInterface: Store) {
            // The Store passed as sharedDataInterface is handed to setBottomSheetManager.
            instance.setBottomSheetManager(sharedDataInterface)
        }

        @JvmStatic
        fun injectStaticAppConfig(instance: AccountsHomeFragment, staticAppConfig: SettingsStore) {
            // SettingsStore, under the name staticAppConfig, is stored through setFeatureToggles.
            // ProductFeatures, in injectAccountsConfig, goes to setAccountSettings, so the two
            // configuration types land in different fragment members.
            instance.setFeatureToggles(staticAppConfig)
        }

        @JvmStatic
        fun injectStringLoader(instance: AccountsHomeFragment, stringLoader: LocalizedStrings) {
            instance.setResourceProvider(stringLoader)
        }

        @JvmStatic
        fun injectTimeManager(instance: AccountsHomeFragment, timeManager: TimeManager) {
            // Like every method in this companion, this one forwards its argument unchanged and
            // keeps no reference to it in the injector.
            instance.setTimeManager(timeManager)
        }
    }
}
