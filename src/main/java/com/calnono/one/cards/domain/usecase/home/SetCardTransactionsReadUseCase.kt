/*
 * Passes the input string to the cards repository's setPfmId and then emits a single Unit, so a
 * collector's first value signals that the call returned.
 */
package com.calnono.one.cards.domain.usecase.home

import cards.operative2.IxraRioRepository
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * globalErrorMapper is supplied as the override that FlowUseCaseExceptionsDelegate requires.
 */
class SetCardTransactionsReadUseCase(
    val cardsRepository: IxraRioRepository,
    override val globalErrorMapper: GlobalErrorMapper,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Unit>(
    dispatcherProvider
), FlowUseCaseExceptionsDelegate {

    override fun prepareFlow(input: String): Flow<Unit> = flow {
        cardsRepository.setPfmId(input)
        emit(Unit)
    }
}
