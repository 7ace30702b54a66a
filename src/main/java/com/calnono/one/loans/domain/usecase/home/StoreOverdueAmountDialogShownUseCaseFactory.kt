/*
 * Builds StoreOverdueAmountDialogShownUseCase objects for injection from four Providers: a
 * GlobalPositionAlertManager, a ContractJ, a TransactionFilter and a DispatcherProvider. create()
 * only stores the providers. get() resolves all four in declaration order and passes them to
 * newInstance, which hands them unchanged to the use case constructor.
 */
package com.calnono.one.loans.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import globalposition.alerts.GlobalPositionAlertManager
import filter2.TransactionFilter
import model.contract.ContractJ

class StoreOverdueAmountDialogShownUseCaseFactory(
    private val globalUserPrefsRepository: a_2<GlobalPositionAlertManager>,
    private val  selectedLoanRepository: a_2<ContractJ>,
    private val loansConfig: a_2<TransactionFilter>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<StoreOverdueAmountDialogShownUseCase> {
    override fun get(): StoreOverdueAmountDialogShownUseCase {
        // Each call resolves all four providers again and builds a new use case.
        return newInstance(
            globalUserPrefsRepository.get(),
            selectedLoanRepository.get(),
            loansConfig.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            globalUserPrefsRepository: a_2<GlobalPositionAlertManager>,
            selectedLoanRepository: a_2<ContractJ>,
            loansConfig: a_2<TransactionFilter>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): StoreOverdueAmountDialogShownUseCaseFactory {
            return StoreOverdueAmountDialogShownUseCaseFactory(
                globalUserPrefsRepository,
                selectedLoanRepository,
                loansConfig,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            globalUserPrefsRepository: GlobalPositionAlertManager,
            selectedLoanRepository: ContractJ,
            loansConfig: TransactionFilter,
            dispatcherProvider: DispatcherProvider
        ): StoreOverdueAmountDialogShownUseCase {
            return StoreOverdueAmountDialogShownUseCase(
                globalUserPrefsRepository,
                selectedLoanRepository,
                loansConfig,
                dispatcherProvider
            )
        }
    }
}
