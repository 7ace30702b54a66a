/*
 * Checks a bank-details request locally and then resolves it through the SCA repository, emitting
 * a single Result2 for each collection.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import app.markers2.BankDetailsRequest
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.flow.ProcessError
import app.transfer.repository.ScaRepository
import app.core.result.Result2
import app.core.result.failure
import app.sendmoney.model.BankDetailsModel

class GetBankDetailsTransferUseCase(
    private val transferRepository: ScaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<BankDetailsRequest, Result2<BankDetailsModel, ProcessError>>(dispatcherProvider) {
    /**
     * The check uses String.length, so spaces or separators in the account number count toward the
     * minimum of 8.
     */
    override fun prepareFlow(
        input: BankDetailsRequest
    ): Flow<Result2<BankDetailsModel, ProcessError>> =
        flow {
            // Account numbers shorter than 8 characters are rejected without asking the repository
            if (input.accountNumber.length < 8) {
                // For example, a 7-character account number ends here with InputError, and the
                // repository is never called.
                emit(failure(ProcessError.InputError))
            } else {
                // Any length of 8 or more, including exactly 8, reaches the repository, whose
                // result is emitted unchanged.
                emit(transferRepository.getBankDetailsValidation(input))
            }
        }
}
