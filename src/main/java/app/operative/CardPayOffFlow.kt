/*
 * Declares the card pay-off operation as an interface in which every member has a default body, so
 * the nested Impl needs no overrides to serve as the CardPayOffFlow binding. Most calls return a
 * Result2 that pairs a success model with PayOffError. The exception is getPayOffResult, which
 * reports CardsOperativeErrorType instead. The SCA pair takes an AmountModel: getPayOffScenario
 * yields a ScaScenarioModel, and confirmPayOff takes the same amount type together with a
 * SignatureScaRequestModel. The interface keeps no state of its own.
 */
package app.operative

import injection.config.AppScope
import app.cards.model.CardModel
import app.core.result.Result2
import com.calnono.one.cards.domain.usecase.operative.payoff.GetScaScenarioModelCardPayOffUseCase
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import java.math.BigDecimal
import payoff.model.CardPayOffDataModel
import payoff.model.PayOffError
import payoff.model.PayOffItem
import payoff.model.PayOffSetupModel

interface CardPayOffFlow {

    fun getPayOffScenario(amount: AmountModel): Result2<ScaScenarioModel, PayOffError> {
        TODO("Not implemented yet")
    }

    fun confirmPayOff(
        amount: AmountModel,
        signature: SignatureScaRequestModel
    ): Result2<Unit, PayOffError> {
        TODO("Not implemented yet")
    }

    fun getPayOffSummary(): Result2<CardPayOffDataModel, PayOffError> {
        TODO("Not implemented yet")
    }

    fun getPayOffAccounts(): List<CardModel> {
        TODO("Not implemented yet")
    }

    fun getScenarioForPayOff(payOffModel: GetScaScenarioModelCardPayOffUseCase.PayOffInput): Result2<ScaScenarioModel, PayOffError> {
        TODO("Not implemented yet")
    }

    /**
     * By default the answer is NOT_ENABLED whatever the id. getPayOffStatus does the same
     * without one.
     */
    fun getAvailability(id: String?): AvailabilityType {
        return AvailabilityType.NOT_ENABLED
    }

    fun getPayOffStatus(): AvailabilityType {
        return AvailabilityType.NOT_ENABLED
    }

    fun getPayOffResult(): Result2<PayOffSetupModel, CardsOperativeErrorType> {
        TODO("Not implemented yet")
    }

    fun isWithinAvailable(amount: BigDecimal, available: BigDecimal?): Boolean {
        TODO("Not implemented yet")
    }

    fun isWithinDisposed(amount: BigDecimal, disposed: BigDecimal?): Boolean {
        TODO("Not implemented yet")
    }

    fun getPayOffAccount(): PayOffItem? {
        TODO("Not implemented yet")
    }

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class Impl : CardPayOffFlow
}
