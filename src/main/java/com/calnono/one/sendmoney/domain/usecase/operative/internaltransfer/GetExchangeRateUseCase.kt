/*
 * Supplies exchange rates for a transfer between two accounts. The switch config is fetched from
 * the repository only when the two currency codes differ. Otherwise an empty rate list is emitted
 * as a success.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import app.core.result.Result2
import app.core.result.success
import app.sca.errors.ErrorState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.model.SendMoneyAccountModel
import switches2.SwitchesRepository
import transfer.model2.ExchangeRate

class GetExchangeRateUseCase(
    private val repository: SwitchesRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetExchangeRateUseCase.Input, Result2<ExchangeRate, ErrorState>>(dispatcherProvider) {
    override fun prepareFlow(input: Input): Flow<Result2<ExchangeRate, ErrorState>> = flow {
        val originCurrencyCode = input.originAccount?.currencyCode
        val destinationCurrencyCode = input.destinationAccount?.currencyCode
        // Null accounts count as null codes. For example, EUR to USD fetches the config, while EUR
        // to EUR or null to null does not. An origin of EUR with a null destination differs, so it
        // still fetches.
        if (originCurrencyCode != destinationCurrencyCode) {
            emit(repository.getSwitchConfig())
        } else {
            // Same currency on both sides: no rates to look up
            emit(success(ExchangeRate(emptyList())))
        }
    }

    /**
     * Both accounts are nullable, so rates can be requested before the user has picked either
     * side.
     */
    data class Input(
        val originAccount: SendMoneyAccountModel?,
        val destinationAccount: SendMoneyAccountModel?
    )
}
