/*
 * Turns a cards-operative error into a CardPayOffStartViewModel UiEffect. mapError forwards to a
 * private when, and the first branch that matches wins. Any error outside the four PayOffError
 * cases falls through to FailureEffect, which carries the original error.
 */
package com.calnono.one.cards.ui.feature.operative.payoff

import payoff.model.PayOffError
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.model.CardsOperativeErrorType

fun mapError(type: CardsOperativeErrorType): CardPayOffStartViewModel.UiEffect {
    return type.toUiState()
}

private fun CardsOperativeErrorType.toUiState(): CardPayOffStartViewModel.UiEffect = when (this) {
    is PayOffError.NotEnabled          -> CardPayOffStartViewModel.UiEffect.RetryEffect
    is PayOffError.NotEnoughProducts   -> CardPayOffStartViewModel.UiEffect.CloseEffect
    is PayOffError.ServiceError        -> CardPayOffStartViewModel.UiEffect.ServiceErrorEffect(this.message)
    is PayOffError.ScaError            -> CardPayOffStartViewModel.UiEffect.GlobalErrorEffect(GlobalErrorType.GENERIC_ERROR)
    else                               -> CardPayOffStartViewModel.UiEffect.FailureEffect(this)
}
