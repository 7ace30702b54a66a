/*
 * Sets the seven injected properties of a PackageSummaryFragment, each from its own Provider.
 * injectMembers asks every provider for a value with get() and passes it to the matching companion
 * setter, which only assigns one property on the fragment. Because each setter is a plain
 * assignment, no call depends on another, and all seven run on every injection. Calling
 * injectMembers again replaces every property with fresh provider values.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.summary

import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector
import javax.inject.Provider
import app.transaction.mapping.PackagesMapper
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Holds one Provider per fragment property. Values are not fetched here, so each get() happens
 * only when injectMembers runs, and that provider's binding decides whether it returns a new or a
 * shared object.
 */
class PackageSummaryMembersInjector(
    private val viewModelFactoryProvider: Provider<ViewModelFactory>,
    private val toolbarManagerProvider: Provider<GenericToolbarManager>,
    private val stepBarManagerProvider: Provider<CustomProgressBarHolder>,
    private val loadingFragmentManagerProvider: Provider<LoadingFragmentManager>,
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val errorHandlerProvider: Provider<PackageErrorHandler>,
    private val selraRioMapperProvider: Provider<PackagesMapper>,
) : MembersInjector<PackageSummaryFragment> {

    /**
     * Must run before the fragment uses any of these properties, since nothing else here assigns
     * them.
     */
    override fun injectMembers(instance: PackageSummaryFragment) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get())
        injectToolbarManager(instance, toolbarManagerProvider.get())
        injectStepBarManager(instance, stepBarManagerProvider.get())
        injectLoadingFragmentManager(instance, loadingFragmentManagerProvider.get())
        injectStringLoader(instance, stringLoaderProvider.get())
        injectErrorHandler(instance, errorHandlerProvider.get())
        injectSelraRioMapper(instance, selraRioMapperProvider.get())
    }

    companion object {
        /**
         * JvmStatic exposes the setters as static methods on the injector class, so Java callers
         * can set a single property without building an injector.
         */
        @JvmStatic
        @MethodMarker fun injectViewModelFactory(instance: PackageSummaryFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker fun injectToolbarManager(instance: PackageSummaryFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker fun injectStepBarManager(instance: PackageSummaryFragment, stepBarManager: CustomProgressBarHolder) {
            // The step bar manager is stored in progressBar. The property name does not match
            // the parameter name.
            instance.progressBar = stepBarManager
        }

        @JvmStatic
        @MethodMarker fun injectLoadingFragmentManager(instance: PackageSummaryFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker fun injectStringLoader(instance: PackageSummaryFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker fun injectErrorHandler(instance: PackageSummaryFragment, errorHandler: PackageErrorHandler) {
            // The error handler is written to the fragment's navigator property, not to a property
            // named after it.
            instance.navigator = errorHandler
        }

        @JvmStatic
        @MethodMarker fun injectSelraRioMapper(instance: PackageSummaryFragment, selraRioMapper: PackagesMapper) {
            instance.mapper = selraRioMapper
        }
    }
}
