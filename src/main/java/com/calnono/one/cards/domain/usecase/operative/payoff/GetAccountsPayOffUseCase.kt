/*
 * This use case takes no input. When its flow is collected, it calls the pay-off repository's
 * account lookup and then emits a single Result typed as a CardPayOffSelectionModel or a
 * PayOffError.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.operative.CardPayOffFlow
import payoff.model.PayOffError
import app.core.result.Result2 as Result
import app.core.result.failure

class GetAccountsPayOffUseCase(
    private val cardPayOffRepository: CardPayOffFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<CardPayOffSelectionModel, PayOffError>>(dispatcherProvider) {

    /**
     * The Unit input means callers trigger it with Unit, and every collection repeats the
     * repository call.
     */
    override fun prepareFlow(input: Unit): Flow<Result<CardPayOffSelectionModel, PayOffError>> =
        flow {
            // The repository's result is not used; a failure is always emitted
            cardPayOffRepository.getPayOffAccount()
            emit(failure(PayOffError.NotEnoughProducts))
        }
}
