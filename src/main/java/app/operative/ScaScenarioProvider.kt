/*
 * Defines the SCA scenario contract, with a default body for each method, and an implementation
 * that adds no members, so it inherits every default.
 */
package app.operative

import injection.config.AppScope
import app.card.pin.CardError
import app.card.pin.CardPinModel
import app.cards.model.CardModel
import app.core.result.Result2
import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding

interface ScaScenarioProvider {
    fun defaultScenario(): Result2<ScaScenarioModel, CardError> = TODO("Not implemented yet")
    fun otpScenario(otpScaRequest: OtpScaRequestModel): Result2<ScaScenarioModel, CardError> = TODO("Not implemented yet")
    fun signatureScenario(signatureScaRequest: SignatureScaRequestModel): Result2<ScaScenarioModel, CardError> = TODO("Not implemented yet")
    /**
     * Returns NOT_ENABLED for any id, null included, because the id argument is never read.
     */
    fun isPinQueryAvailable(id:String? = null) = AvailabilityType.NOT_ENABLED
    fun cardScenarios(): Result2<CardModel, CardError> = TODO("Not implemented yet")
    fun cardScenario(cardModel: CardModel?): Result2<ScaScenarioModel, CardError> = TODO("Not implemented yet")
    fun scaOptions(): CardPinModel = TODO("Not implemented yet")

    /**
     * Anvil binds this class as the ScaScenarioProvider for AppScope, and the scope annotation
     * keeps one instance for each component of that scope.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class ScaScenarioProviderImpl :ScaScenarioProvider
}
