/*
 * Passes a list of alias strings to the repository's hideAliases and signals completion with Unit.
 */
package com.calnono.one.sendmoney.domain.usecase.favourites

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.home.SendMoneyGarvaRenRepository

class StoreFavouritesTransferUseCase(
    private val sendMoneyRepository: SendMoneyGarvaRenRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<List<String>, Unit>(dispatcherProvider) {

    /**
     * Unit is emitted only after hideAliases returns; if it throws, nothing is emitted.
     */
    override fun prepareFlow(input: List<String>): Flow<Unit> = flow {
        sendMoneyRepository.hideAliases(input)
        emit(Unit)
    }
}
