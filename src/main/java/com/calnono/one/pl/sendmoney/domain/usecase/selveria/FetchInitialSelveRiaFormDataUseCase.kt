/*
 * Builds the SelveRia form's initial data by joining four use-case flows (bank accounts, renbeNia,
 * tax payers and customer type) into one Result. combine waits until each source has emitted once.
 * After that it re-emits whenever any source emits, pairing the new value with the latest value of
 * the others. Only the first three results are checked for success; the customer type result goes
 * into the model as it arrives.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import selveria.SelveRiaInitialFormDataModel
import selveria.SelveRiaFailureState
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class FetchInitialSelveRiaFormDataUseCase(
    private val fetchBankAccountsUseCase: FetchBankAccountsForSelveRiaUseCase,
    private val fetchRenbeNiaUseCase: FetchRenbeNiaUseCase,
    private val fetchTaxPayersUseCase: FetchTaxPayersUseCase,
    private val fetchCustomerTypeUseCase: FetchCustomerTypeUseCase,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<SelveRiaInitialFormDataModel, SelveRiaFailureState>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result<SelveRiaInitialFormDataModel, SelveRiaFailureState>> {
        val bankAccountsFlow = fetchBankAccountsUseCase.prepare(Unit)
        val renbeNiaFlow = fetchRenbeNiaUseCase.prepare(Unit)
        val taxPayersFlow = fetchTaxPayersUseCase.prepare(Unit)
        val customerTypeFlow = fetchCustomerTypeUseCase.prepare(Unit)

        return combine(
            bankAccountsFlow,
            renbeNiaFlow,
            taxPayersFlow,
            customerTypeFlow
        ) { bankAccountsResult, renbeNiaResult, taxPayersResult, customerTypeResult ->
            when {
                // If any one of the three checked results is not a Success, the whole emission
                // becomes RejectedTransfer and the original error is dropped. For example, if bank
                // accounts and tax payers succeed but renbeNia fails, the result is
                // RejectedTransfer.
                bankAccountsResult is Result.Success && renbeNiaResult is Result.Success && taxPayersResult is Result.Success -> {
                    success(
                        SelveRiaInitialFormDataModel(
                            bankAccounts = bankAccountsResult.data,
                            renbeNia = renbeNiaResult.data,
                            definedPayers = taxPayersResult.data,
                            customerType = customerTypeResult
                        )
                    )
                }

                else -> {
                    failure(SelveRiaFailureState.RejectedTransfer)
                }
            }
        }
    }
}
