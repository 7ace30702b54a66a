/*
 * Decides whether a recipient alias is already used by one of the payees that a repository search
 * returns, and emits true or false once. The search uses the request carried in the input. The
 * alias is then compared with each returned payee's alias.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.markers.PayeesRequest
import beneficiary.Beneficiary
import sendmoney.home.SendMoneyGarvaRenRepository

class IsDuplicatedAliasUseCase(
    private val sendMoneyRepository: SendMoneyGarvaRenRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<IsDuplicatedAliasUseCase.Input, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<Boolean> = flow {
        val payeesResult = sendMoneyRepository.searchPayees(input.payeesRequest)
        // A failed search is treated as an empty payee list. The use case then emits false instead
        // of an error; for example, a Failure result with any alias gives false.
        val payeesList = if (payeesResult is Result.Success) payeesResult.data else emptyList()
        emit(input.recipientAlias.isDuplicated(payeesList))
    }

    private fun String.isDuplicated(payeeList: List<Beneficiary>): Boolean {
        // Matching ignores case, so "home" and "Home" count as duplicates. An empty list always
        // gives false.
        return payeeList.any { it.alias.equals(this, ignoreCase = true) }
    }

    data class Input(
        val recipientAlias: String,
        val payeesRequest: PayeesRequest
    )
}
