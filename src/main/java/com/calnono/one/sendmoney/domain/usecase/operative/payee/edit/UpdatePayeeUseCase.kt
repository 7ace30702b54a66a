/*
 * Checks a payee edit against the user's existing payees before asking for the challenge scenario.
 * The flow first searches payees with payeesRequest, then tests the new code and alias from
 * confirmRequest against that list. A clash with another payee emits a failure Result; otherwise
 * it emits the result of the gateway's fetchScenarioForChallenge. Exactly one value is emitted per
 * collection.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.edit

import beneficiary.Beneficiary
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.errors2.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.payees2.PayeeAliasSource
import app.core.result.Result2 as Result
import app.core.result.failure
import sca.ScaScenarioGateway
import app.markers.PayeesRequest
import sendmoney.home.SendMoneyGarvaRenRepository
import app.sendmoney.model.TransferBeneficiary

class UpdatePayeeUseCase internal constructor(
    private val repository: ScaScenarioGateway,
    private val sendMoneyRepository: SendMoneyGarvaRenRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<UpdatePayeeUseCase.Input, Result<ScaScenarioModel, ApiError>>(dispatcherProvider) {
    /**
     * confirmRequest carries the edited values, payeesRequest drives the search, and payeeDetail
     * holds the payee's current values; when payeeDetail is null, every non-null new value is
     * checked against the list.
     */
    data class Input(
        val confirmRequest: PayeeAliasSource,
        val payeesRequest: PayeesRequest,
        val payeeDetail: TransferBeneficiary?
    )

    override fun prepareFlow(input: Input): Flow<Result<ScaScenarioModel, ApiError>> = flow {
        val requestResponse = sendMoneyRepository.searchPayees(input.payeesRequest)
        /**
         * A failed search becomes an empty list, so both checks then pass and the edit goes on to
         * the challenge.
         */
        val payeeList = if (requestResponse is Result.Success) requestResponse.data else emptyList()
        input.confirmRequest.run {
            // The update is rejected when another payee already uses the new account number or alias
            val apiError: ApiError? = when {
                // The account check runs first, so when both the account and the alias clash the
                // emitted error is MaintenanceError.
                hasAccountNumberConflict(getCode(), payeeList, input.payeeDetail?.accountDestination) -> ApiError.MaintenanceError
                // Reached only when the account number has no clash; an alias clash maps to
                // OfflineError.
                hasAliasConflict(getAlias(), payeeList, input.payeeDetail?.alias) -> ApiError.OfflineError
                else -> null
            }
            // Only one emit runs: a non-null error is emitted as failure, while a null error falls
            // through the elvis and calls the gateway.
            apiError?.let {
                emit(failure(it))
            } ?: emit(repository.fetchScenarioForChallenge(input.confirmRequest))
        }
    }

    /**
     * An unchanged alias never clashes, even if the list holds it; comparison ignores case, so
     * current "Home" and new "home" count as unchanged, while new "Work" clashes with a payee
     * whose alias is "WORK".
     */
    private fun hasAliasConflict(
        alias: String?,
        payeeList: List<Beneficiary>,
        currentAlias: String?
    ): Boolean = !alias.equals(currentAlias, true) && payeeList.any { payee ->
        payee.alias.equals(alias, true)
    }

    /**
     * Unlike the alias check, this comparison is exact and case-sensitive, so "ES12" and "es12"
     * are different accounts; a null new value with a null current value counts as unchanged.
     */
    private fun hasAccountNumberConflict(
        accountNumber: String?,
        payeeList: List<Beneficiary>,
        currentAccountNumber: String?
    ): Boolean = accountNumber != currentAccountNumber && payeeList.any { payee ->
        payee.accountDestination == accountNumber
    }
}
