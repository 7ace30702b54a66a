/*
 * Requests an SCA scenario for a pay-off by passing the whole PayOffInput to the repository, so
 * the chosen variant travels with the amount. The flow emits the repository's Result once per
 * collection. The nested sealed hierarchy limits input to its three variants.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.operative.CardPayOffFlow
import payoff.model.PayOffError
import app.core.result.Result2 as Result

class GetScaScenarioModelCardPayOffUseCase(
    private val cardPayOffRepository: CardPayOffFlow,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<GetScaScenarioModelCardPayOffUseCase.PayOffInput, Result<ScaScenarioModel, PayOffError>>(
        dispatcherProvider
    ) {

    override fun prepareFlow(input: PayOffInput): Flow<Result<ScaScenarioModel, PayOffError>> {
        return flow {
            emit(cardPayOffRepository.getScenarioForPayOff(input))
        }
    }

    /**
     * The amount may be null in every variant. The subclasses add no fields, so they differ only
     * by class, and a when over them can be exhaustive.
     */
    sealed class PayOffInput(private val amount: AmountModel?) {
        class PayOffInputVariantA(
            amount: AmountModel?
        ) : PayOffInput(amount)

        class PayOffInputVariantB(
            amount: AmountModel?
        ) : PayOffInput(amount)

        class PayOffInputVariantC(
            amount: AmountModel?
        ) : PayOffInput(amount)
    }
}
