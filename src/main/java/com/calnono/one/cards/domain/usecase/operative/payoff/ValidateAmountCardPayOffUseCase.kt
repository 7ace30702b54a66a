/*
 * Checks an entered pay-off amount and emits one Output that names the first rule it breaks, or
 * Valid carrying the amount.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.operative.CardPayOffFlow

class ValidateAmountCardPayOffUseCase(
	private val cardPayOffRepository: CardPayOffFlow,
	dispatcherProvider: DispatcherProvider
) : FlowUseCase<ValidateAmountCardPayOffUseCase.Input, ValidateAmountCardPayOffUseCase.Output>(dispatcherProvider) {

	sealed class Output {
		data class Valid(val amount: BigDecimal) : Output()
		object NotPositive : Output()
		object InsufficientBalance : Output()
		object ExceedsLimit : Output()
		object Missing : Output()
	}

	data class Input(
		val amount: BigDecimal?,
		val availableInAccount: BigDecimal?,
		val disposedInCard: BigDecimal
	)

	override fun prepareFlow(input: Input): Flow<Output> = flow {
		val entered = input.amount
		/**
		 * The checks run in this order, so a null amount gives Missing and a zero amount gives
		 * NotPositive before any repository call is made; for example, an entered 0 emits
		 * NotPositive.
		 */
		when {
			entered == null -> emit(Output.Missing)
			entered <= BigDecimal.ZERO -> emit(Output.NotPositive)
			// A null availableInAccount skips the balance check, so only the disposed limit then
			// applies.
			input.availableInAccount != null && !cardPayOffRepository.isWithinAvailable(entered, input.availableInAccount) ->
				emit(Output.InsufficientBalance)
			// This is reached only after the balance check has passed or been skipped.
			!cardPayOffRepository.isWithinDisposed(entered, input.disposedInCard) ->
				emit(Output.ExceedsLimit)
			else -> emit(Output.Valid(entered))
		}
	}
}
