/*
 * Fills the seven dependency fields of a BlikV2SettingsFragment, each from its own Provider. The
 * constructor only stores the providers, and injectMembers later resolves each one and writes the
 * result into the fragment. The companion's static methods do the same single-field assignments
 * with values that are already resolved, for callers that set fields one at a time.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector
import javax.inject.Provider
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class BlikV2SettingsFragmentMembersInjector : MembersInjector<BlikV2SettingsFragment> {
    /**
     * Calls get() on each provider once per call, so a provider that builds new objects gives
     * every fragment its own instances. Injecting the same fragment again overwrites the values it
     * received earlier.
     */
    override fun injectMembers(target: BlikV2SettingsFragment) {
        target.errorHandler = this.errorHandlerProvider.get()
        target.navigation = this.navigationProvider.get()
        target.viewModelFactory = this.viewModelFactoryProvider.get()
        target.stringProvider = this.stringLoaderProvider.get()
        // The presenter field takes the BlikNavigator from internalNavigatorProvider; the field
        // name and the provider name differ, but the types match.
        target.presenter = this.internalNavigatorProvider.get()
        target.loadingFragmentManager = this.loadingFragmentManagerProvider.get()
        target.topBarManager = this.topBarManagerProvider.get()
    }

    /**
     * Each setter assigns exactly one field and resolves nothing, so the caller must supply a
     * ready instance.
     */
    companion object {
        @JvmStatic
        fun injectErrorHandler(instance: BlikV2SettingsFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectNavigation(
            instance: BlikV2SettingsFragment,
            externalNavigator: NavigationCommands,
        ) {
            // The navigation field receives the NavigationCommands passed in as externalNavigator.
            instance.navigation = externalNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: BlikV2SettingsFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringProvider(
            instance: BlikV2SettingsFragment,
            stringLoader: LocalizedStrings,
        ) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectPresenter(instance: BlikV2SettingsFragment, internalNavigator: BlikNavigator) {
            instance.presenter = internalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: BlikV2SettingsFragment,
            loadingFragmentManager: LoadingFragmentManager,
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectTopBarManager(
            instance: BlikV2SettingsFragment,
            toolbarManager: OneTopBarManager,
        ) {
            instance.topBarManager = toolbarManager
        }
    }

    private val errorHandlerProvider: Provider<GlobalErrorHandler>

    private val navigationProvider: Provider<NavigationCommands>

    private val viewModelFactoryProvider: Provider<ViewModelFactory>

    private val stringLoaderProvider: Provider<LocalizedStrings>

    private val internalNavigatorProvider: Provider<BlikNavigator>

    private val loadingFragmentManagerProvider: Provider<LoadingFragmentManager>

    private val topBarManagerProvider: Provider<OneTopBarManager>

    /**
     * Nothing is resolved here, so building the injector does not create any dependency; they are
     * created only when injectMembers runs.
     */
    constructor(
        errorHandlerProvider: Provider<GlobalErrorHandler>,
        navigationProvider: Provider<NavigationCommands>,
        viewModelFactoryProvider: Provider<ViewModelFactory>,
        stringLoaderProvider: Provider<LocalizedStrings>,
        internalNavigatorProvider: Provider<BlikNavigator>,
        loadingFragmentManagerProvider: Provider<LoadingFragmentManager>,
        topBarManagerProvider: Provider<OneTopBarManager>,
    ) {
        this.errorHandlerProvider = errorHandlerProvider
        this.navigationProvider = navigationProvider
        this.viewModelFactoryProvider = viewModelFactoryProvider
        this.stringLoaderProvider = stringLoaderProvider
        this.internalNavigatorProvider = internalNavigatorProvider
        this.loadingFragmentManagerProvider = loadingFragmentManagerProvider
        this.topBarManagerProvider = topBarManagerProvider
    }
}
