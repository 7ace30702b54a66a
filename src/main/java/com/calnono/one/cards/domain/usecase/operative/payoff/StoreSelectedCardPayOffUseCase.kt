package com.calnono.one.cards.domain.usecase.operative.payoff

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.cardselection.SelectedCardRepository

class StoreSelectedCardPayOffUseCase(
	private val selectedIxraRioRepository: SelectedCardRepository,
	dispatcher: DispatcherProvider
) : FlowUseCase<Identifiable, Unit>(dispatcher) {
	/**
	 * Unit is emitted only after add returns, so collectors see the card already stored. If
	 * add throws, nothing is emitted.
	 */
	override fun prepareFlow(input: Identifiable): Flow<Unit> = flow {
		selectedIxraRioRepository.add(input)
		emit(Unit)
	}
}
