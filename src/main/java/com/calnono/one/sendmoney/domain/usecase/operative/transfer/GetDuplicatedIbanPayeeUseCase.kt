/*
 * Emits whether the given recipient account already appears among the payees returned by the
 * repository search, as a single Boolean in a flow. The search result is unwrapped first, then
 * scanned for an exact account match.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.core.result.Result2 as DomainResult
import app.markers.PayeesRequest
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.home.SendMoneyGarvaRenRepository

class GetDuplicatedIbanPayeeUseCase(
    private val sendMoneyRepository: SendMoneyGarvaRenRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetDuplicatedIbanPayeeUseCase.Input, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: Input): Flow<Boolean> {
        return flow {
            // Any non-success result becomes an empty list, so a failed search emits false instead
            // of surfacing an error.
            val payees = when (val result = sendMoneyRepository.searchPayees(input.payeesRequest)) {
                is DomainResult.Success -> result.data
                else -> emptyList()
            }
            // Plain String equality, case- and format-sensitive: "ES12 34" against a stored
            // "ES1234" gives false; any stops at the first matching payee.
            val todosIgual = payees.any { payee ->
                payee.accountDestination == input.recipientAccount
            }
            emit(todosIgual)
        }
    }

    data class Input(
        val payeesRequest: PayeesRequest,
        val recipientAccount: String
    )
}
