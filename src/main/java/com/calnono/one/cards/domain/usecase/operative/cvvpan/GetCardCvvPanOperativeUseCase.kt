/*
 * Emits whatever repository.getOperative() returns as a single-value flow, ignoring the Unit
 * input.
 */
package com.calnono.one.cards.domain.usecase.operative.cvvpan

import norvivan.CardCvvPanOperative
import norvivan.CardScaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class GetCardCvvPanOperativeUseCase(
    private val repository: CardScaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, CardCvvPanOperative>(dispatcherProvider) {
    /**
     * The call runs on each collection, not when the use case is built.
     */
    override fun prepareFlow(input: Unit) = flow { emit(repository.getOperative()) }
}
