/*
 * Checks a new payee against the payees already on file before loading its Sca scenario.
 * prepareFlow searches payees with the given request and rejects the confirm request if its alias
 * or code duplicates one that was found. Otherwise it asks the ScaScenarioProvider for a scenario
 * for that request. The flow emits exactly one Result, and the dispatcher is handed to
 * FlowUseCase.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.create

import app.core.result.Result2 as Result
import app.core.result.failure
import app.errors2.ApiError
import app.markers.PayeesRequest
import app.payees2.PayeeAlias
import app.sca.scenario.ScaScenarioProvider
import beneficiary.Beneficiary
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.home.SendMoneyGarvaRenRepository

class CreatePayeeConfirmationUseCase(
    private val repository: ScaScenarioProvider,
    private val sendMoneyRepository: SendMoneyGarvaRenRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<CreatePayeeConfirmationUseCase.Input, Result<ScaScenarioModel, ApiError>>(
    dispatcherProvider
) {
    data class Input(
        val confirmRequest: PayeeAlias,
        val payeesRequest: PayeesRequest,
    )

    override fun prepareFlow(input: Input): Flow<Result<ScaScenarioModel, ApiError>> {
        return flow {
            // Any non-success result becomes an empty list, so every duplicate check returns false
            // and the flow goes on to load the scenario.
            val payeeListResult = sendMoneyRepository.searchPayees(input.payeesRequest)
            val payeeList =
                if (payeeListResult is Result.Success) payeeListResult.data else listOf()
            // Inside this block, getAlias, getCode and this all refer to the confirm request.
            with(input.confirmRequest) {
                // A payee that already exists by alias and/or account number is rejected
                if (hasPayeeWithAlias(getAlias(), payeeList) && hasPayeeWithAccountNumber(
                        getCode(), payeeList
                    )
                ) {
                    // The both-match case must be tested before the single checks; otherwise the
                    // alias-only branch would catch it. Each of the three duplicate cases emits a
                    // different ApiError.
                    emit(failure(ApiError.ExpiredSessionError))
                } else if (hasPayeeWithAlias(getAlias(), payeeList)) {
                    emit(failure(ApiError.OfflineError))
                } else if (hasPayeeWithAccountNumber(getCode(), payeeList)) {
                    emit(failure(ApiError.MaintenanceError))
                } else {
                    // The provider's Result, whether success or failure, is emitted unchanged.
                    with(repository.loadScenarioForRequest(this)) {
                        emit(this)
                    }
                }
            }
        }
    }
    
    /**
     * Case-insensitive, so the alias "Rent" matches a stored alias "rent"; an empty list gives
     * false.
     */
    private fun hasPayeeWithAlias(alias: String, payeeList: List<Beneficiary>) =
        payeeList.any { it.alias.equals(alias, true) }

    /**
     * Unlike the alias check, this is an exact, case-sensitive comparison of the code against each
     * payee's accountDestination.
     */
    private fun hasPayeeWithAccountNumber(accountNumber: String, payeeList: List<Beneficiary>) =
        payeeList.any { it.accountDestination == accountNumber }
}
