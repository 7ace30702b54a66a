/*
 * Supplies dependencies to a TorlaDexIncomeExpensesDetailFragment by handing each one to a setter
 * on that fragment. Every method in the companion takes the fragment and one dependency and makes
 * a single call, with no checks, storage or return value, so any state lives in the fragment. The
 * methods share nothing among themselves, and the caller decides which of them run and when.
 * @JvmStatic also exposes each one as a static method of the class for Java callers.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import annotations.MethodMarker
import app.excel.ExcelWorkbookWriter
import app.feature.common.MaskingFormatter
import app.images.CardImageProvider
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions
import deeplink.torladex.TorlaDexNavigator2
import torladex.talvador.TalvadorConfig
import injection2.Marker2
import share.ShareableManager

/**
 * The class is typed to the fragment through Marker2, but has no members of its own, so instances
 * carry no state and all the work is in the companion.
 */
class TorlaDexIncomeExpensesDetailMembersInjector : Marker2<TorlaDexIncomeExpensesDetailFragment> {
    companion object {
        /**
         * Parameters are non-null Kotlin types, so a null passed in from Java fails the generated
         * parameter check before the setter runs; the same holds for every method below.
         */
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: TorlaDexIncomeExpensesDetailFragment, viewModelFactory: ViewModelFactory) {
            // The ViewModelFactory is stored through setDialogManager, so when tracing where the
            // factory is used, follow that setter rather than the parameter name.
            instance.setDialogManager(viewModelFactory = viewModelFactory)
        }

        @JvmStatic
        @MethodMarker
        fun injectViewHelper(instance: TorlaDexIncomeExpensesDetailFragment, viewHelper: IncomeExpensesDetailPresenter) {
            // The IncomeExpensesDetailPresenter, passed in as viewHelper, is what the fragment
            // receives through its detail view model setter.
            instance.setDetailViewModel(viewHelper = viewHelper)
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(instance: TorlaDexIncomeExpensesDetailFragment, sharedDataInterface: Store) {
            // The Store reaches the fragment as its listener, so whatever the fragment calls on
            // its listener goes to this Store.
            instance.setFragmentListener(listener = sharedDataInterface)
        }

        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: TorlaDexIncomeExpensesDetailFragment, imageManager: ImageManager) {
            instance.setImageManager(imageManager = imageManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(instance: TorlaDexIncomeExpensesDetailFragment, timeManager: TimeManager) {
            instance.setTimeManager(timeManager = timeManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: TorlaDexIncomeExpensesDetailFragment, stringLoader: LocalizedStrings) {
            instance.setStringProvider(stringProvider = stringLoader)
        }

        @JvmStatic
        @MethodMarker
        fun injectOneExcelManager(instance: TorlaDexIncomeExpensesDetailFragment, oneExcelManager: ExcelWorkbookWriter) {
            instance.setExcelGenerator(excelGenerator = oneExcelManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: TorlaDexIncomeExpensesDetailFragment, toolbarManager: OneTopBarManager) {
            instance.setTopBarManager(topBarManager = toolbarManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: TorlaDexIncomeExpensesDetailFragment, errorHandler: GlobalErrorHandler) {
            instance.setErrorHandler(errorHandler = errorHandler)
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(instance: TorlaDexIncomeExpensesDetailFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.setLoadingManager(loadingManager = loadingFragmentManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectTorlaDexNavigator(instance: TorlaDexIncomeExpensesDetailFragment, torlaDexNavigator: TorlaDexNavigator2) {
            // The TorlaDexNavigator2 instance becomes the fragment's presenter.
            instance.setPresenter(presenter = torlaDexNavigator)
        }

        @JvmStatic
        @MethodMarker
        fun injectCoreConfig(instance: TorlaDexIncomeExpensesDetailFragment, coreConfig: CurrencyFormatOptions) {
            // CurrencyFormatOptions arrives as coreConfig and is set as the fragment's config,
            // separate from the TalvadorConfig below, which goes to setSettings.
            instance.setConfig(config = coreConfig)
        }

        @JvmStatic
        @MethodMarker
        fun injectTorlaDexConfig(instance: TorlaDexIncomeExpensesDetailFragment, torlaDexConfig: TalvadorConfig) {
            instance.setSettings(settings = torlaDexConfig)
        }

        @JvmStatic
        @MethodMarker
        fun injectShareableManager(instance: TorlaDexIncomeExpensesDetailFragment, shareableManager: ShareableManager) {
            instance.setReportHelper(reportHelper = shareableManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(instance: TorlaDexIncomeExpensesDetailFragment, globalNavigator: NavigationCommands) {
            instance.setGlobalNavigator(globalNavigator = globalNavigator)
        }

        @JvmStatic
        @MethodMarker
        fun injectTorlaDexProductDecorator(
            instance: TorlaDexIncomeExpensesDetailFragment,
            torlaDexProductDecorator: MaskingFormatter
        ) {
            // The MaskingFormatter, named torlaDexProductDecorator here, is handed to the
            // fragment's feature-flag setter.
            instance.setFeatureFlags(featureFlags = torlaDexProductDecorator)
        }

        @JvmStatic
        @MethodMarker
        fun injectProductLogoProvider(instance: TorlaDexIncomeExpensesDetailFragment, productLogoProvider: CardImageProvider) {
            // The CardImageProvider is given to the fragment as its data store.
            instance.setDataStore(dataStore = productLogoProvider)
        }

        /**
         * As a const val this is inlined at each use site, so changing it takes effect only in
         * code that is recompiled.
         */
        const val moduleId = 8
    }
}
