/*
 * Dagger factory that builds CheckOverdueAmountDialogUseCase from five injected dependencies. The
 * instance get() resolves each Provider when it is called and hands the values to newInstance, so
 * construction lives in one place. The static create wraps the same five Providers in a new
 * factory without resolving them. Nothing is cached here, so each get() call constructs a fresh
 * use case.
 */
package com.calnono.one.loans.domain.usecase.home

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import filter2.TransactionFilter
import globalposition.alerts.GlobalPositionAlertManager
import loans2.LoansRepository
import model.contract.ContractJ
import javax.inject.Provider

public class CheckOverdueAmountDialogUseCaseFactory(
    private val globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
    private val selectedLoansRepository: Provider<ContractJ>,
    private val loansRepository: Provider<LoansRepository>,
    private val loanConfig: Provider<TransactionFilter>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<CheckOverdueAmountDialogUseCase> {
    /**
     * Calls get() on all five Providers on every invocation. Whether those calls return shared or
     * new objects is decided by their own bindings, not here.
     */
    public override fun get(): CheckOverdueAmountDialogUseCase {
        return newInstance(
            globalUserPrefsRepository = globalUserPrefsRepository.get(),
            selectedLoansRepository = selectedLoansRepository.get(),
            loansRepository = loansRepository.get(),
            loanConfig = loanConfig.get(),
            dispatcherProvider = dispatcherProvider.get(),
        )
    }

    public companion object {
        @JvmStatic
        public fun newInstance(
            globalUserPrefsRepository: GlobalPositionAlertManager,
            selectedLoansRepository: ContractJ,
            loansRepository: LoansRepository,
            loanConfig: TransactionFilter,
            dispatcherProvider: DispatcherProvider,
        ): CheckOverdueAmountDialogUseCase = CheckOverdueAmountDialogUseCase(
            globalUserPrefsRepository = globalUserPrefsRepository,
            selectedLoansRepository = selectedLoansRepository,
            loansRepository = loansRepository,
            loanConfig = loanConfig,
            dispatcherProvider = dispatcherProvider,
        )

        @JvmStatic
        public fun create(
            globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
            selectedLoansRepository: Provider<ContractJ>,
            loansRepository: Provider<LoansRepository>,
            loanConfig: Provider<TransactionFilter>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): CheckOverdueAmountDialogUseCaseFactory = CheckOverdueAmountDialogUseCaseFactory(
            globalUserPrefsRepository = globalUserPrefsRepository,
            selectedLoansRepository = selectedLoansRepository,
            loansRepository = loansRepository,
            loanConfig = loanConfig,
            dispatcherProvider = dispatcherProvider,
        )
    }
}
