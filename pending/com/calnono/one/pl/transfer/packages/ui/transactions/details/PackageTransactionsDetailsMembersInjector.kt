/*
 * Sets the six injected properties of a PackageTransactionsDetailsFragment from six Providers.
 * injectMembers calls get() on each provider once per call and passes the result to a companion
 * setter, which assigns a single fragment property. Unlike the summary injector, it sets no step
 * bar or mapper but adds externalNavigator, a NavigationCommands value.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.details

import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector
import javax.inject.Provider
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Each constructor parameter is kept unresolved as a Provider, so the dependency graph is
 * consulted only when injectMembers runs.
 */
class PackageTransactionsDetailsMembersInjector(
    private val viewModelFactoryProvider: Provider<ViewModelFactory>,
    private val toolbarManagerProvider: Provider<GenericToolbarManager>,
    private val loadingFragmentManagerProvider: Provider<LoadingFragmentManager>,
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val externalNavigatorProvider: Provider<NavigationCommands>,
    private val errorHandlerProvider: Provider<PackageErrorHandler>,
) : MembersInjector<PackageTransactionsDetailsFragment> {

    /**
     * The setters are independent assignments, so their order here does not matter, and every
     * property is overwritten on each call.
     */
    override fun injectMembers(instance: PackageTransactionsDetailsFragment) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get())
        injectToolbarManager(instance, toolbarManagerProvider.get())
        injectLoadingFragmentManager(instance, loadingFragmentManagerProvider.get())
        injectStringLoader(instance, stringLoaderProvider.get())
        injectExternalNavigator(instance, externalNavigatorProvider.get())
        injectErrorHandler(instance, errorHandlerProvider.get())
    }

    companion object {
        /**
         * These are static on the JVM, so a single property can be set without an injector
         * instance.
         */
        @JvmStatic
        @MethodMarker fun injectViewModelFactory(instance: PackageTransactionsDetailsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker fun injectToolbarManager(instance: PackageTransactionsDetailsFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker fun injectLoadingFragmentManager(instance: PackageTransactionsDetailsFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker fun injectStringLoader(instance: PackageTransactionsDetailsFragment, stringLoader: LocalizedStrings) {
            // This fragment's property is resourceProvider, while the summary fragment's is
            // stringProvider.
            instance.resourceProvider = stringLoader
        }

        /**
         * externalNavigator and errorHandler are separate properties on this fragment, whereas the
         * summary fragment stores its error handler in navigator.
         */
        @JvmStatic
        @MethodMarker fun injectExternalNavigator(instance: PackageTransactionsDetailsFragment, externalNavigator: NavigationCommands) {
            instance.externalNavigator = externalNavigator
        }

        @JvmStatic
        @MethodMarker fun injectErrorHandler(instance: PackageTransactionsDetailsFragment, errorHandler: PackageErrorHandler) {
            instance.errorHandler = errorHandler
        }
    }
}
