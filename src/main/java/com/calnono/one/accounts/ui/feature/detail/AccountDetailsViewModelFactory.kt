/*
 * Builds AccountDetailsViewModel instances for dependency injection by holding one Provider per
 * constructor dependency and resolving them only when a view model is requested. As a dagger
 * Factory, each get() call pulls a value from all six providers and hands them to newInstance,
 * which calls the view model constructor with them in the same order. The companion's create wraps
 * a set of providers in a new factory, while newInstance builds a view model directly from ready
 * values.
 */
package com.calnono.one.accounts.ui.feature.detail

import annotations.MethodMarker
import com.calnono.one.accounts.domain.usecase.detail.GetAccountsDetailsUseCase
import com.calnono.one.accounts.domain.usecase.detail.SetAliasAccountUseCase
import com.calnono.one.accounts.domain.usecase.detail.SetMainAccountUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import currency.format.CurrencyFormatSettings
import dagger.internal.Factory
import javax.inject.Provider

class AccountDetailsViewModelFactory(
    private val getAccountsDetailsUseCaseProvider: Provider<GetAccountsDetailsUseCase>,
    private val setMainAccountUseCaseProvider: Provider<SetMainAccountUseCase>,
    private val setAliasAccountUseCaseProvider: Provider<SetAliasAccountUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val getGlobalUserPrefsFlowUseCaseProvider: Provider<GetGlobalUserPrefsFlowUseCase>,
    private val productsDisplayOptionsConfigProvider: Provider<CurrencyFormatSettings>
) : Factory<AccountDetailsViewModel> {
    /**
     * Asks every provider again on each call and caches nothing, so whether two view models share
     * a dependency is decided by what each provider returns.
     */
    override fun get(): AccountDetailsViewModel = newInstance(
        getAccountsDetailsUseCase = getAccountsDetailsUseCaseProvider.get(),
        setMainAccountUseCase = setMainAccountUseCaseProvider.get(),
        setAliasAccountUseCase = setAliasAccountUseCaseProvider.get(),
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get(),
        getGlobalUserPrefsFlowUseCase = getGlobalUserPrefsFlowUseCaseProvider.get(),
        productsDisplayOptionsConfig = productsDisplayOptionsConfigProvider.get()
    )

    companion object {
        // Lets Java callers reach create as a static method on the factory class rather than
        // through Companion.
        @JvmStatic
        @MethodMarker
        fun create(
            getAccountsDetailsUseCaseProvider: Provider<GetAccountsDetailsUseCase>,
            setMainAccountUseCaseProvider: Provider<SetMainAccountUseCase>,
            setAliasAccountUseCaseProvider: Provider<SetAliasAccountUseCase>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            getGlobalUserPrefsFlowUseCaseProvider: Provider<GetGlobalUserPrefsFlowUseCase>,
            productsDisplayOptionsConfigProvider: Provider<CurrencyFormatSettings>
        ): AccountDetailsViewModelFactory {
            // Passes the providers by position in constructor order. Each has a distinct Provider
            // type, so a misordered argument fails to compile.
            return AccountDetailsViewModelFactory(getAccountsDetailsUseCaseProvider, setMainAccountUseCaseProvider, setAliasAccountUseCaseProvider, safeFlowUseCaseDelegateProvider, getGlobalUserPrefsFlowUseCaseProvider, productsDisplayOptionsConfigProvider)
        }

        // Without @JvmStatic, Java callers reach this only through Companion. get() also builds
        // through it, so construction happens in one place.
        @MethodMarker
        fun newInstance(
            getAccountsDetailsUseCase: GetAccountsDetailsUseCase,
            setMainAccountUseCase: SetMainAccountUseCase,
            setAliasAccountUseCase: SetAliasAccountUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ) = AccountDetailsViewModel(
            getAccountsDetailsUseCase,
            setMainAccountUseCase,
            setAliasAccountUseCase,
            safeFlowUseCaseDelegate,
            getGlobalUserPrefsFlowUseCase,
            productsDisplayOptionsConfig
        )
    }
}
