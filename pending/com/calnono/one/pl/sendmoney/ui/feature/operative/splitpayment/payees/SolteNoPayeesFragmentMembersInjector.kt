/*
 * Fills the injectable fields of a SolteNoPayeesFragment from Dagger providers. The constructor
 * takes one Provider per field. injectMembers asks each provider for a value at injection time and
 * passes it to the matching companion setter, which writes the fragment property directly. Nothing
 * is cached here, so every injectMembers call fetches values from the providers again, and the
 * providers' scoping decides whether objects are shared. The fragment's fields stay unset until
 * injectMembers has run on it.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.payees

import accounts.BankAccountFormatter
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector
import javax.inject.Provider
import app.resources5.LocalizedStrings
import app.logging3.DynatraceLogger
import progressbar.holder.CustomProgressBarHolder
import app.viewmodel2.ViewModelFactory

/**
 * Holds providers rather than instances, so each dependency is resolved only when a fragment is
 * injected, not when this injector is built.
 */
class SolteNoPayeesFragmentMembersInjector(
    private val bankAccountFormatter: Provider<BankAccountFormatter>,
    private val dynatraceManager: Provider<DynatraceLogger>,
    private val errorHandler: Provider<ErrorHandler>,
    private val externalNavigator: Provider<NavigationCommands>,
    private val loadingFragmentManager: Provider<LoadingFragmentManager>,
    private val stepBarManager: Provider<CustomProgressBarHolder>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val toolbarManager: Provider<GenericToolbarManager>,
    private val viewModelFactory: Provider<ViewModelFactory>,
) : MembersInjector<SolteNoPayeesFragment> {

    /**
     * Resolves all nine providers with get() and assigns them in a fixed order. The order carries
     * no dependency, because each setter writes a separate property. If a provider throws, the
     * setters after it are not reached and the fragment is left partly injected.
     */
    override fun injectMembers(instance: SolteNoPayeesFragment) {
        injectBankAccountFormatter(instance, bankAccountFormatter.get())
        injectDynatraceManager(instance, dynatraceManager.get())
        injectErrorHandler(instance, errorHandler.get())
        injectExternalNavigator(instance, externalNavigator.get())
        injectLoadingFragmentManager(instance, loadingFragmentManager.get())
        injectStepBarManager(instance, stepBarManager.get())
        injectStringLoader(instance, stringLoader.get())
        injectToolbarManager(instance, toolbarManager.get())
        injectViewModelFactory(instance, viewModelFactory.get())
    }

    companion object {
        /**
         * These static setters let a caller inject a single field without building the whole
         * injector. Each one only assigns the given value to the fragment property.
         */
        @JvmStatic
        fun injectBankAccountFormatter(instance: SolteNoPayeesFragment, bankAccountFormatter: BankAccountFormatter) {
            instance.bankAccountFormatter = bankAccountFormatter
        }

        @JvmStatic
        fun injectDynatraceManager(instance: SolteNoPayeesFragment, dynatraceManager: DynatraceLogger) {
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: SolteNoPayeesFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectExternalNavigator(instance: SolteNoPayeesFragment, externalNavigator: NavigationCommands) {
            instance.externalNavigator = externalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: SolteNoPayeesFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStepBarManager(instance: SolteNoPayeesFragment, stepBarManager: CustomProgressBarHolder) {
            instance.stepBarManager = stepBarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: SolteNoPayeesFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: SolteNoPayeesFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: SolteNoPayeesFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
