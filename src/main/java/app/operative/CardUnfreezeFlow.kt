/*
 * Declares the card freeze/unfreeze operation. The scenario calls turn a CardUnfreezeFreezeType
 * into a ScaScenarioModel, confirmUnfreezeSca pairs that type with a SignatureScaRequestModel, and
 * failures arrive as NorviVanError. Availability is asked for separately for freeze and for
 * unfreeze, each with an optional id. getCards lists NorviVanSelectionModel entries. Every member
 * has a default body, so the nested Impl is a complete binding.
 */
package app.operative

import injection.config.AppScope
import app.core.result.Result2
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import cards.operative.NorviVanError
import cards.operative.NorviVanSelectionModel

/**
 * Freeze and unfreeze share one
 * CardUnfreezeFreezeType parameter.
 */
interface CardUnfreezeFlow {

    fun confirmUnfreezeSca(
        type: CardUnfreezeFreezeType,
        signature: SignatureScaRequestModel
    ): Result2<Unit, NorviVanError> {
        TODO("Not implemented yet")
    }

    fun getUnfreezeScenario(
        type: CardUnfreezeFreezeType
    ): Result2<ScaScenarioModel, NorviVanError> {
        TODO("Not implemented yet")
    }

    fun getFreezeScenario(
        type: CardUnfreezeFreezeType
    ): Result2<ScaScenarioModel, NorviVanError> {
        TODO("Not implemented yet")
    }

    fun getUnfreezeAvailability(id: String?): AvailabilityType {
        TODO("Not implemented yet")
    }

    fun getFreezeAvailability(id: String?): AvailabilityType {
        TODO("Not implemented yet")
    }

    fun getCards(): List<NorviVanSelectionModel> {
        TODO("Not implemented yet")
    }

    /**
     * Anvil binds this as CardUnfreezeFlow in AppScope. It overrides nothing.
     */
    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class Impl : CardUnfreezeFlow

}
