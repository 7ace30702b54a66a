/*
 * Exposes one repository lookup as a single-emission flow. A failure carries a
 * CardTransactionsState.
 */
package com.calnono.one.cards.domain.usecase.detail

import cards.operative2.IxraRioRepository
import card.transaction.state.CardTransactionsState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result

class SetCardAliasUseCase(
    private val cardsRepository: IxraRioRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result<Unit, CardTransactionsState>>(dispatcherProvider) {

    /**
     * The input string goes to getAccountByAlias unchanged. Its Result is emitted once per
     * collection, and nothing is retried or mapped here.
     */
    override fun prepareFlow(input: String): Flow<Result<Unit, CardTransactionsState>> = flow {
        emit(cardsRepository.getAccountByAlias(input))
    }
}
