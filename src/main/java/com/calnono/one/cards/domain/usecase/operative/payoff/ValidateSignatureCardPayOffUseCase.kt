/*
 * Confirms a card pay-off with the amount and the signature SCA request, then emits the
 * repository's outcome as it is. Each collection calls confirmPayOff once, so collecting twice
 * confirms twice.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payoff.model.PayOffError
import app.operative.CardPayOffFlow
import app.core.result.Result2 as Outcome

class ValidateSignatureCardPayOffUseCase(
	private val cardPayOffRepository: CardPayOffFlow,
	dispatcherProvider: DispatcherProvider
) : FlowUseCase<ValidateSignatureCardPayOffUseCase.Input, Outcome<Unit, PayOffError>>(dispatcherProvider) {

	data class Input(
		val amount: AmountModel,
		val signature: SignatureScaRequestModel
	)

	override fun prepareFlow(input: Input): Flow<Outcome<Unit, PayOffError>> = flow {
		/**
		 * Every failure here is the repository's PayOffError; this flow adds none of its own.
		 */
		val result = cardPayOffRepository.confirmPayOff(input.amount, input.signature)
		emit(result)
	}
}
