/*
 * Hands a TorlaDexCategoryTransactionFragment its collaborators one at a time, each by direct
 * assignment to a property of the fragment. Callers reach the setters through the companion
 * object. Its methods only pass the same two arguments on to the method of the same name in the
 * nested TorlaDexCategoryTransactionFragmentInjector object, and that object does the assignment.
 * No setter checks, orders or records anything. The setters can therefore run in any order, and
 * calling one twice replaces the earlier value with the later one.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigation
import config.FinancialHealthConfig
import core.CategoryMapper
import app.excel.ExcelWorkbookWriter
import app.feature.common.MaskingFormatter
import injection.InstanceInjector
import navigator.FinancialHealthNavigator
import app.resources5.LocalizedStrings as StringLoader
import share.ShareableManager
import app.store.Store
import app.viewmodel2.ViewModelFactory

/**
 * Typed as an InstanceInjector of the fragment. The setters below sit in the companion and in the
 * nested object, so they are called through the class name without creating an instance of this
 * class.
 */
class TorlaDexCategoryTransactionFragmentMembersInjector :
    InstanceInjector<TorlaDexCategoryTransactionFragment> {

    companion object {
        /**
         * Holds the nested object so each companion method forwards through this one reference.
         * Because that object is a Kotlin singleton, every call reaches the same instance, and no
         * state is kept between calls.
         */
        val injector = TorlaDexCategoryTransactionFragmentInjector

        /**
         * Each companion method below has the same shape. It returns nothing and passes instance
         * and the dependency unchanged to the matching method of injector, which is where the
         * fragment's property actually changes.
         */
        @MethodMarker
        fun injectTrackerDelegate(
            instance: TorlaDexCategoryTransactionFragment,
            trackerDelegate: TorlaDexCategoryTransactionTracker
        ) {
            injector.injectTrackerDelegate(instance, trackerDelegate)
        }

        @MethodMarker
        fun injectToolbarManager(
            instance: TorlaDexCategoryTransactionFragment,
            toolbarManager: OneTopBarManager
        ) {
            injector.injectToolbarManager(instance, toolbarManager)
        }

        /**
         * StringLoader is the import alias for app.resources5.LocalizedStrings, so both this
         * parameter and the fragment property it ends up in are of that type.
         */
        @MethodMarker
        fun injectStringLoader(instance: TorlaDexCategoryTransactionFragment, stringLoader: StringLoader) {
            injector.injectStringLoader(instance, stringLoader)
        }

        /**
         * The ExcelWorkbookWriter argument is stored in the fragment property named
         * oneExcelManager. Likewise, Store goes to sharedDataInterface and MaskingFormatter goes
         * to decorator.
         */
        @MethodMarker
        fun injectOneExcelManager(instance: TorlaDexCategoryTransactionFragment, oneExcelManager: ExcelWorkbookWriter) {
            injector.injectOneExcelManager(instance, oneExcelManager)
        }

        @MethodMarker
        fun injectSharedDataInterface(instance: TorlaDexCategoryTransactionFragment, sharedDataInterface: Store) {
            injector.injectSharedDataInterface(instance, sharedDataInterface)
        }

        /**
         * The FinancialHealthNavigator argument lands in torlaDexNavigator, and the
         * FinancialHealthConfig passed to injectTorlaDexConfig lands in torlaDexConfig.
         */
        @MethodMarker
        fun injectTorlaDexNavigator(
            instance: TorlaDexCategoryTransactionFragment,
            torlaDexNavigator: FinancialHealthNavigator
        ) {
            injector.injectTorlaDexNavigator(instance, torlaDexNavigator)
        }

        @MethodMarker
        fun injectDecorator(instance: TorlaDexCategoryTransactionFragment, decorator: MaskingFormatter) {
            injector.injectDecorator(instance, decorator)
        }

        @MethodMarker
        fun injectShareableManager(instance: TorlaDexCategoryTransactionFragment, shareableManager: ShareableManager) {
            injector.injectShareableManager(instance, shareableManager)
        }

        @MethodMarker
        fun injectTimeManager(instance: TorlaDexCategoryTransactionFragment, timeManager: TimeManager) {
            injector.injectTimeManager(instance, timeManager)
        }

        @MethodMarker
        fun injectGlobalNavigator(instance: TorlaDexCategoryTransactionFragment, globalNavigator: GlobalNavigation) {
            injector.injectGlobalNavigator(instance, globalNavigator)
        }

        /**
         * The CategoryMapper argument is stored in the fragment property named coreConfig, so a
         * search for CategoryMapper usage in the fragment leads to that property.
         */
        @MethodMarker
        fun injectCoreConfig(instance: TorlaDexCategoryTransactionFragment, coreConfig: CategoryMapper) {
            injector.injectCoreConfig(instance, coreConfig)
        }

        @MethodMarker
        fun injectLoadingFragmentManager(instance: TorlaDexCategoryTransactionFragment, loadingFragmentManager: LoadingFragmentManager) {
            injector.injectLoadingFragmentManager(instance, loadingFragmentManager)
        }

        @MethodMarker
        fun injectTorlaDexConfig(
            instance: TorlaDexCategoryTransactionFragment,
            torlaDexConfig: FinancialHealthConfig
        ) {
            injector.injectTorlaDexConfig(instance, torlaDexConfig)
        }

        @MethodMarker
        fun injectErrorHandler(instance: TorlaDexCategoryTransactionFragment, errorHandler: GlobalErrorHandler) {
            injector.injectErrorHandler(instance, errorHandler)
        }

        @MethodMarker
        fun injectViewModelFactory(instance: TorlaDexCategoryTransactionFragment, viewModelFactory: ViewModelFactory) {
            injector.injectViewModelFactory(instance, viewModelFactory)
        }
    }

    /**
     * Performs the actual assignments. Each method writes its argument into the one fragment
     * property of the matching name. For this to compile, the fragment must expose these as
     * settable properties whose types accept the argument types, and renaming one of them on the
     * fragment has to be mirrored here.
     */
    object TorlaDexCategoryTransactionFragmentInjector {

        @MethodMarker
        fun injectTrackerDelegate(
            instance: TorlaDexCategoryTransactionFragment,
            trackerDelegate: TorlaDexCategoryTransactionTracker
        ) {
            // A plain overwrite: any tracker set earlier is dropped without notice.
            instance.trackerDelegate = trackerDelegate
        }

        @MethodMarker
        fun injectToolbarManager(
            instance: TorlaDexCategoryTransactionFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @MethodMarker
        fun injectStringLoader(instance: TorlaDexCategoryTransactionFragment, stringLoader: StringLoader) {
            instance.stringLoader = stringLoader
        }

        @MethodMarker
        fun injectOneExcelManager(instance: TorlaDexCategoryTransactionFragment, oneExcelManager: ExcelWorkbookWriter) {
            instance.oneExcelManager = oneExcelManager
        }

        @MethodMarker
        fun injectSharedDataInterface(instance: TorlaDexCategoryTransactionFragment, sharedDataInterface: Store) {
            instance.sharedDataInterface = sharedDataInterface
        }

        @MethodMarker
        fun injectTorlaDexNavigator(
            instance: TorlaDexCategoryTransactionFragment,
            torlaDexNavigator: FinancialHealthNavigator
        ) {
            instance.torlaDexNavigator = torlaDexNavigator
        }

        @MethodMarker
        fun injectShareableManager(
            instance: TorlaDexCategoryTransactionFragment,
            shareableManager: ShareableManager
        ) {
            instance.shareableManager = shareableManager
        }

        @MethodMarker
        fun injectDecorator(instance: TorlaDexCategoryTransactionFragment, decorator: MaskingFormatter) {
            instance.decorator = decorator
        }

        @MethodMarker
        fun injectTimeManager(instance: TorlaDexCategoryTransactionFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @MethodMarker
        fun injectGlobalNavigator(instance: TorlaDexCategoryTransactionFragment, globalNavigator: GlobalNavigation) {
            instance.globalNavigator = globalNavigator
        }

        @MethodMarker
        fun injectCoreConfig(instance: TorlaDexCategoryTransactionFragment, coreConfig: CategoryMapper) {
            instance.coreConfig = coreConfig
        }

        @MethodMarker
        fun injectLoadingFragmentManager(instance: TorlaDexCategoryTransactionFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @MethodMarker
        fun injectTorlaDexConfig(
            instance: TorlaDexCategoryTransactionFragment,
            torlaDexConfig: FinancialHealthConfig
        ) {
            instance.torlaDexConfig = torlaDexConfig
        }

        @MethodMarker
        fun injectErrorHandler(instance: TorlaDexCategoryTransactionFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @MethodMarker
        fun injectViewModelFactory(instance: TorlaDexCategoryTransactionFragment, viewModelFactory: ViewModelFactory) {
            // The factory is stored exactly as given. Nothing here builds a view model, so any
            // creation happens later through this reference.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
