package com.calnono.one.cards.domain.usecase.home

import app.cards.model.CardModel
import app.cards.model.CreditCardModel
import cardsettings.CardFilterSettings
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * CheckCardOverCreditLimitUseCase
 *
 * Checks if a credit card is currently over its credit limit.
 * This is only reported while debug mode is enabled.
 *
 @param cardConfig gives information about whether the debug mode is enabled
 @returns a boolean flow showing whether the passed credit card is currently over its credit limit
 */
class CheckCardOverCreditLimitUseCase(
    private val cardConfig: CardFilterSettings,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<CardModel, Boolean>(dispatcherProvider) {
    /**
     * Cards that are not credit cards always emit false.
     */
    override fun prepareFlow(input: CardModel): Flow<Boolean> = flow {
        emit(
            if (input is CreditCardModel) {
                // A missing balance or limit counts as 0.0, so a balance of 120 with no limit
                // reports over limit; equal amounts do not.
                val balance = input.currentBalance?.run { value }?.toDouble() ?: 0.0
                val creditLimit = input.creditLimitAmount?.run { value }?.toDouble() ?: 0.0
                // Reported only while debug mode is on.
                cardConfig.isDebugMode && balance > creditLimit
            } else {
                false
            }
        )
    }
}
