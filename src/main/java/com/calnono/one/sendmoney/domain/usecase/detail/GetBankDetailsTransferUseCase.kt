/*
 * Validates a bank-details request as a single-value flow. Account numbers that are too short
 * produce an input-error failure locally, and anything else is handed to the repository, whose
 * result is emitted unchanged. The dispatcher provider is only passed on to the FlowUseCase base
 * class.
 */
package com.calnono.one.sendmoney.domain.usecase.detail

import app.core.result.Result2 as Result
import app.core.result.failure
import app.flow.ProcessError
import app.markers2.BankDetailsRequest as BankDetailsInput
import app.sendmoney.model.BankDetailsModel
import app.transfer.repository.ScaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetBankDetailsTransferUseCase(
	private val transferRepository: ScaRepository,
	dispatcherProvider: DispatcherProvider
) : FlowUseCase<BankDetailsInput, Result<BankDetailsModel, ProcessError>>(dispatcherProvider) {

	override fun prepareFlow(input: BankDetailsInput): Flow<Result<BankDetailsModel, ProcessError>> = flow {
		// Values shorter than 8 characters are rejected without asking the repository
		if (input.accountNumber.length < 8) {
			// An account number of length 7 lands here, while length 8 already goes to the
			// repository.
			emit(failure(ProcessError.InputError))
		} else {
			// Exactly one value is emitted in either branch. An exception thrown by the repository
			// is not caught here and would end the flow with that error.
			emit(transferRepository.getBankDetailsValidation(input))
		}
	}
}
