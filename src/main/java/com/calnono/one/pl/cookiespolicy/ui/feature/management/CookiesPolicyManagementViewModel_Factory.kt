/*
 * Builds CookiesPolicyManagementViewModel instances for dependency injection. Each of the six
 * constructor dependencies is held as a Provider. get resolves every provider on each call and
 * passes the results to newInstance, which calls the constructor directly. create only wraps the
 * providers and resolves nothing. Whether two ViewModels share a dependency depends on how its
 * provider is bound.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.management

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.cookiespolicy.domain.usecase.ClearDisagreeCountUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.GetAllConsentsStateUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.IncrementDisagreeCountUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.SetConsentStateUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.SetTodayAsLastConsentsChangeUseCase

/**
 * The providers are kept unresolved, so building the factory never creates any use case.
 */
class CookiesPolicyManagementViewModel_Factory(
    private val safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    private val getAllConsentsStateUseCaseProvider: javax.inject.Provider<GetAllConsentsStateUseCase>,
    private val setTodayAsLastConsentsChangeUseCaseProvider: javax.inject.Provider<SetTodayAsLastConsentsChangeUseCase>,
    private val incrementDisagreeCountUseCaseProvider: javax.inject.Provider<IncrementDisagreeCountUseCase>,
    private val clearDisagreeCountUseCaseProvider: javax.inject.Provider<ClearDisagreeCountUseCase>,
    private val setConsentStateUseCaseProvider: javax.inject.Provider<SetConsentStateUseCase>
) : dagger.internal.Factory<CookiesPolicyManagementViewModel> {

    /**
     * Each call builds a new ViewModel and calls get on all six providers again.
     */
    override fun get(): CookiesPolicyManagementViewModel {
        return newInstance(safeFlowUseCaseDelegateProvider.get(), getAllConsentsStateUseCaseProvider.get(), setTodayAsLastConsentsChangeUseCaseProvider.get(), incrementDisagreeCountUseCaseProvider.get(), clearDisagreeCountUseCaseProvider.get(), setConsentStateUseCaseProvider.get())
    }

    companion object {
        /**
         * Only stores the providers; nothing is resolved until get is called.
         */
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate>,
            getAllConsentsStateUseCaseProvider: javax.inject.Provider<GetAllConsentsStateUseCase>,
            setTodayAsLastConsentsChangeUseCaseProvider: javax.inject.Provider<SetTodayAsLastConsentsChangeUseCase>,
            incrementDisagreeCountUseCaseProvider: javax.inject.Provider<IncrementDisagreeCountUseCase>,
            clearDisagreeCountUseCaseProvider: javax.inject.Provider<ClearDisagreeCountUseCase>,
            setConsentStateUseCaseProvider: javax.inject.Provider<SetConsentStateUseCase>
        ): CookiesPolicyManagementViewModel_Factory {
            return CookiesPolicyManagementViewModel_Factory(safeFlowUseCaseDelegateProvider, getAllConsentsStateUseCaseProvider, setTodayAsLastConsentsChangeUseCaseProvider, incrementDisagreeCountUseCaseProvider, clearDisagreeCountUseCaseProvider, setConsentStateUseCaseProvider)
        }

        /**
         * Lets callers that already hold resolved dependencies skip the providers entirely.
         */
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getAllConsentsStateUseCase: GetAllConsentsStateUseCase,
            setTodayAsLastConsentsChangeUseCase: SetTodayAsLastConsentsChangeUseCase,
            incrementDisagreeCountUseCase: IncrementDisagreeCountUseCase,
            clearDisagreeCountUseCase: ClearDisagreeCountUseCase,
            setConsentStateUseCase: SetConsentStateUseCase
        ): CookiesPolicyManagementViewModel {
            // Arguments are passed positionally in the constructor's order. Because the six types
            // all differ, a mismatch fails to compile instead of silently swapping two
            // dependencies.
            return CookiesPolicyManagementViewModel(safeFlowUseCaseDelegate, getAllConsentsStateUseCase, setTodayAsLastConsentsChangeUseCase, incrementDisagreeCountUseCase, clearDisagreeCountUseCase, setConsentStateUseCase)
        }
    }
}
