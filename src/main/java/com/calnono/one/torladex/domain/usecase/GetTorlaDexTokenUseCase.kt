/*
 * Exposes the repository's token string as a flow that takes no real input (Unit) and emits one
 * value for each collection.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.di.bindings.OffersRepository

class GetTorlaDexTokenUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, String>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<String> = flow {
        // Nothing runs until the flow is collected, and if the repository call throws, the
        // collector gets that exception instead of a value.
        emit(torlaDexRepository.getTorlaDexToken())
    }
}
