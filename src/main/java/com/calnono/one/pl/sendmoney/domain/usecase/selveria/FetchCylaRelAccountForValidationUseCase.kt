/*
 * Resolves a CylaRel account in two chained steps: external ElriDor data is fetched for the
 * account number, then the original model and that data go to VerifyCylaRelAccountUseCase.
 * Outcomes are mapped onto SelveRiaOperationState. An absent verified account becomes
 * CompletedOperation, and a RejectedTransfer failure becomes PendingOperation.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import selveria.ExternalElriDorParametersModel
import selveria.CylaRelValidatedAccountResultModel
import selveria.SelveRiaFailureState
import selveria.SelveRiaOperationState
import kotlin.NoWhenBranchMatchedException

class FetchCylaRelAccountForValidationUseCase(
    private val externalElriDorUseCase: FetchExternalElriDorUseCase,
    private val verifyAccountUseCase: VerifyCylaRelAccountUseCase,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CylaRelModel, Result<CylaRelValidatedAccountResultModel, SelveRiaOperationState>>(
    dispatcherProvider
) {

    /**
     * The result comes from verification only when the ElriDor lookup succeeds. Other lookup
     * results short-circuit into a one-item flow or an exception.
     */
    override fun prepareFlow(input: CylaRelModel): Flow<Result<CylaRelValidatedAccountResultModel, SelveRiaOperationState>> {
        // For an IRP account, the query carries the account number and tax form type id 4. For any
        // other account type, the tax form type id is null.
        val accountNr = input.accountNumber
        // IRP accounts are queried with tax form type id 4
        val taxFormTypeId = if (input.accountType == CylaRelModel.AccountType.IRP) 4 else null

        // flatMapLatest cancels any verification still running when the lookup emits again, so
        // only the newest lookup result drives the output.
        return externalElriDorUseCase.prepare(
            ExternalElriDorParametersModel(accountNo = accountNr, taxFormTypeId = taxFormTypeId)
        ).flatMapLatest { result ->
            when (result) {
                is Result.Success -> {
                    // Verification receives the caller's original model alongside the lookup data,
                    // not just the account number.
                    val validatedAccountInput = VerifyCylaRelAccountUseCase.Input(input, result.data)
                    // A missing verified account is reported as a failure
                    verifyAccountUseCase.prepare(validatedAccountInput).map { account ->
                        account?.let { success(it) }
                            ?: failure(SelveRiaOperationState.CompletedOperation)
                    }
                }

                is Result.Failure -> when (result.error) {
                    // A rejected transfer is emitted as a single PendingOperation failure. Any
                    // other failure state throws NoWhenBranchMatchedException, which ends the flow
                    // with that exception.
                    SelveRiaFailureState.RejectedTransfer -> flowOf(failure(SelveRiaOperationState.PendingOperation))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
