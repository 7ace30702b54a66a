/*
 * Supplies FetchInitialSelveRiaFormDataUseCase, which is assembled from four other use cases and a
 * DispatcherProvider rather than from a port. get() resolves the five providers and passes the
 * results to newInstance, which forwards them by name to the use case constructor. Each inner use
 * case comes through its own provider. Unless those providers share instances, every get() here
 * builds a fresh set of inner use cases along with the new outer one.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger factory for FetchInitialSelveRiaFormDataUseCase. It composes four other use cases plus
 * a dispatcher, all held as providers until get().
 */
class FetchInitialSelveRiaFormDataUseCaseFactory(
    private val fetchBankAccountsUseCase: Provider<FetchBankAccountsForSelveRiaUseCase>,
    private val fetchRenbeNiaUseCase: Provider<FetchRenbeNiaUseCase>,
    private val fetchTaxPayersUseCase: Provider<FetchTaxPayersUseCase>,
    private val fetchCustomerTypeUseCase: Provider<FetchCustomerTypeUseCase>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchInitialSelveRiaFormDataUseCase> {
    /**
     * Kotlin evaluates these named arguments in written order: bank accounts, RenbeNia, tax
     * payers, customer type, then the dispatcher. A provider that throws stops the later ones from
     * being read.
     */
    override fun get(): FetchInitialSelveRiaFormDataUseCase = newInstance(
        fetchBankAccountsUseCase = fetchBankAccountsUseCase.get(),
        fetchRenbeNiaUseCase = fetchRenbeNiaUseCase.get(),
        fetchTaxPayersUseCase = fetchTaxPayersUseCase.get(),
        fetchCustomerTypeUseCase = fetchCustomerTypeUseCase.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            fetchBankAccountsUseCase: Provider<FetchBankAccountsForSelveRiaUseCase>,
            fetchRenbeNiaUseCase: Provider<FetchRenbeNiaUseCase>,
            fetchTaxPayersUseCase: Provider<FetchTaxPayersUseCase>,
            fetchCustomerTypeUseCase: Provider<FetchCustomerTypeUseCase>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchInitialSelveRiaFormDataUseCaseFactory = FetchInitialSelveRiaFormDataUseCaseFactory(
            fetchBankAccountsUseCase = fetchBankAccountsUseCase,
            fetchRenbeNiaUseCase = fetchRenbeNiaUseCase,
            fetchTaxPayersUseCase = fetchTaxPayersUseCase,
            fetchCustomerTypeUseCase = fetchCustomerTypeUseCase,
            dispatcherProvider = dispatcherProvider
        )

        // Parameters match the constructor one to one by name. Adding a dependency to the use case
        // means changing create(), this factory's constructor, get() and this method together.
        @JvmStatic
        fun newInstance(
            fetchBankAccountsUseCase: FetchBankAccountsForSelveRiaUseCase,
            fetchRenbeNiaUseCase: FetchRenbeNiaUseCase,
            fetchTaxPayersUseCase: FetchTaxPayersUseCase,
            fetchCustomerTypeUseCase: FetchCustomerTypeUseCase,
            dispatcherProvider: DispatcherProvider
        ): FetchInitialSelveRiaFormDataUseCase = FetchInitialSelveRiaFormDataUseCase(
            fetchBankAccountsUseCase = fetchBankAccountsUseCase,
            fetchRenbeNiaUseCase = fetchRenbeNiaUseCase,
            fetchTaxPayersUseCase = fetchTaxPayersUseCase,
            fetchCustomerTypeUseCase = fetchCustomerTypeUseCase,
            dispatcherProvider = dispatcherProvider
        )
    }
}
