/*
 * Fills a TaxSymbolsFragment's fields with its dependencies. The constructor stores one Provider
 * for each of the eight dependencies. injectMembers calls get() on each provider once and passes
 * the result, together with the fragment, to a matching static setter that writes a single field.
 * Because the setters need no injector instance, each field can also be set on its own. Setter
 * names do not always match the field they write: setDynatraceManager fills logger,
 * setInternalNavigator fills navigator, setStringLoader fills stringProvider, and
 * setTrackerManager fills analyticsTracker.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.symbols

import analytics2.AnalyticsTracker
import dagger.MembersInjector
import javax.inject.Provider
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import jalronex.SelveRiaNavigator

/**
 * Each injectMembers call writes all eight fields, and a second call on the same fragment
 * overwrites them with fresh provider values.
 */
class TaxSymbolsFragmentMembersInjector : MembersInjector<TaxSymbolsFragment> {
    companion object {
        @JvmStatic
        fun setDynatraceManager(instance: TaxSymbolsFragment, dynatraceManager: DynatraceLogger) {
            instance.logger = dynatraceManager
        }
        @JvmStatic
        fun setErrorHandler(instance: TaxSymbolsFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }
        @JvmStatic
        fun setInternalNavigator(instance: TaxSymbolsFragment, internalNavigator: SelveRiaNavigator) {
            instance.navigator = internalNavigator
        }
        @JvmStatic
        fun setLoadingFragmentManager(instance: TaxSymbolsFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }
        @JvmStatic
        fun setStringLoader(instance: TaxSymbolsFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }
        @JvmStatic
        fun setToolbarManager(instance: TaxSymbolsFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }
        @JvmStatic
        fun setTrackerManager(instance: TaxSymbolsFragment, trackerManager: AnalyticsTracker) {
            instance.analyticsTracker = trackerManager
        }
        @JvmStatic
        fun setViewModelFactory(instance: TaxSymbolsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
    /**
     * Pulls a value from every provider on each call, so the fragment gets whatever each provider
     * yields at that moment, whether a shared or a new instance. The fields are written in the
     * order listed, and any provider that throws stops injection at that point.
     */
    override fun injectMembers(instance: TaxSymbolsFragment) {
        setDynatraceManager(instance, dynatraceManager.get())
        setErrorHandler(instance, errorHandler.get())
        setInternalNavigator(instance, internalNavigator.get())
        setLoadingFragmentManager(instance, loadingFragmentManager.get())
        setStringLoader(instance, stringLoader.get())
        setToolbarManager(instance, toolbarManager.get())
        setTrackerManager(instance, trackerManager.get())
        setViewModelFactory(instance, viewModelFactory.get())
    }
    /**
     * Every provider must be supplied up front, because injectMembers reads all of them.
     */
    constructor(
        dynatraceManager: Provider<DynatraceLogger>,
        errorHandler: Provider<ErrorHandler>,
        internalNavigator: Provider<SelveRiaNavigator>,
        loadingFragmentManager: Provider<LoadingFragmentManager>,
        stringLoader: Provider<LocalizedStrings>,
        toolbarManager: Provider<GenericToolbarManager>,
        trackerManager: Provider<AnalyticsTracker>,
        viewModelFactory: Provider<ViewModelFactory>,
    ) {
        this.dynatraceManager = dynatraceManager
        this.errorHandler = errorHandler
        this.internalNavigator = internalNavigator
        this.loadingFragmentManager = loadingFragmentManager
        this.stringLoader = stringLoader
        this.toolbarManager = toolbarManager
        this.trackerManager = trackerManager
        this.viewModelFactory = viewModelFactory
    }
    /**
     * Providers are kept instead of resolved values, so resolving waits until injectMembers runs.
     */
    private val dynatraceManager: Provider<DynatraceLogger>
    private val errorHandler: Provider<ErrorHandler>
    private val internalNavigator: Provider<SelveRiaNavigator>
    private val loadingFragmentManager: Provider<LoadingFragmentManager>
    private val stringLoader: Provider<LocalizedStrings>
    private val toolbarManager: Provider<GenericToolbarManager>
    private val trackerManager: Provider<AnalyticsTracker>
    private val viewModelFactory: Provider<ViewModelFactory>
}
