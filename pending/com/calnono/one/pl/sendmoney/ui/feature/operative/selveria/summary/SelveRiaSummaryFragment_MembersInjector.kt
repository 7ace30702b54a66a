/*
 * Sets nine dependencies on a SelveRiaSummaryFragment from Dagger Providers. injectMembers calls
 * get() on each provider once and hands the result to the matching companion setter. Each setter
 * does nothing but assign one fragment property, and no setter reads another, so their order does
 * not matter. The setters can also be called on their own with a value that is already at hand.
 * Whatever instance a provider returns at that moment is the one the fragment keeps.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.summary

import analytics2.AnalyticsTracker
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.ConfirmationDetailsMapper
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector
import javax.inject.Provider
import app.logging3.DynatraceLogger
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory

/**
 * Each provider backs exactly one fragment property, named after the provider without its Provider
 * suffix; for example, stringLoaderProvider fills stringLoader.
 */
class SelveRiaSummaryFragment_MembersInjector(
    private val sharedDataInterfaceProvider: Provider<Store>,
    private val dynatraceManagerProvider: Provider<DynatraceLogger>,
    private val toolbarManagerProvider: Provider<GenericToolbarManager>,
    private val trackerManagerProvider: Provider<AnalyticsTracker>,
    private val viewModelFactoryProvider: Provider<ViewModelFactory>,
    private val externalNavigatorProvider: Provider<NavigationCommands>,
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val itemFactoryProvider: Provider<ConfirmationDetailsMapper>,
    private val stepBarManagerProvider: Provider<CustomProgressBarHolder>
) : MembersInjector<SelveRiaSummaryFragment> {

    /**
     * This must run before the fragment touches any of these properties. Each call overwrites all
     * nine properties, including any value set earlier, and asks every provider again.
     */
    override fun injectMembers(instance: SelveRiaSummaryFragment) {
        injectSharedDataInterface(instance, sharedDataInterfaceProvider.get())
        injectDynatraceManager(instance, dynatraceManagerProvider.get())
        injectToolbarManager(instance, toolbarManagerProvider.get())
        injectTrackerManager(instance, trackerManagerProvider.get())
        injectViewModelFactory(instance, viewModelFactoryProvider.get())
        injectExternalNavigator(instance, externalNavigatorProvider.get())
        injectStringLoader(instance, stringLoaderProvider.get())
        injectItemFactory(instance, itemFactoryProvider.get())
        injectStepBarManager(instance, stepBarManagerProvider.get())
    }

    companion object {

        @JvmStatic
        fun injectSharedDataInterface(instance: SelveRiaSummaryFragment, sharedDataInterface: Store) {
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        fun injectDynatraceManager(instance: SelveRiaSummaryFragment, dynatraceManager: DynatraceLogger) {
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: SelveRiaSummaryFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: SelveRiaSummaryFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: SelveRiaSummaryFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectExternalNavigator(instance: SelveRiaSummaryFragment, externalNavigator: NavigationCommands) {
            instance.externalNavigator = externalNavigator
        }

        @JvmStatic
        fun injectStringLoader(instance: SelveRiaSummaryFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectItemFactory(instance: SelveRiaSummaryFragment, itemFactory: ConfirmationDetailsMapper) {
            instance.itemFactory = itemFactory
        }

        @JvmStatic
        fun injectStepBarManager(instance: SelveRiaSummaryFragment, stepBarManager: CustomProgressBarHolder) {
            instance.stepBarManager = stepBarManager
        }
    }
}
