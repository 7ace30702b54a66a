/*
 * Decides whether a card pay-off can start and, if it can, emits the SCA configuration to use. It
 * reads the overall pay-off status, checks availability for the selected card's id, and only then
 * fetches the pay-off result. Each collection ends in a single Outcome: the SCA config, or an
 * error.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payoff.model.PayOffError
import app.operative.CardPayOffFlow
import app.core.result.Result2 as Outcome
import domain.OperativeCardSelectionRepository as SelectedCardRepository

class SetUpCardPayOffUseCase(
	private val cardPayOffRepository: CardPayOffFlow,
	private val selectedIxraRioRepository: SelectedCardRepository,
	dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Outcome<ScaConfigurationModel, CardsOperativeErrorType>>(dispatcherProvider) {

	override fun prepareFlow(input: Unit): Flow<Outcome<ScaConfigurationModel, CardsOperativeErrorType>> = flow {
		// This is read before the availability check, so the status call runs even when the card
		// turns out to be unavailable.
		val canPayAllDisposed = cardPayOffRepository.getPayOffStatus() == AvailabilityType.AVAILABLE
		// Any availability other than AVAILABLE ends with NotEnabled, and the pay-off result is
		// never fetched.
		when (cardPayOffRepository.getAvailability(selectedIxraRioRepository.getId())) {
			AvailabilityType.AVAILABLE -> {
				when (val result = cardPayOffRepository.getPayOffResult()) {
					is Outcome.Success -> {
						val config = result.data
						// Without eligible accounts the pay-off is only possible when the whole disposed amount can be paid
						if (config.hasEligibleAccounts.not() && canPayAllDisposed.not()) emit(Outcome.Failure(PayOffError.NotEnoughAccounts))
						else emit(Outcome.Success(config.sca))
					}

					is Outcome.Failure -> {
						// Repository errors are passed through unchanged.
						emit(Outcome.Failure(result.error))
					}
				}
			}

			else -> emit(Outcome.Failure(PayOffError.NotEnabled))
		}
	}
}
