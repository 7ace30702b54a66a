/*
 * Declares an SCA signing flow that reports failures as ErrorState. getScaScenario and execute
 * yield a ScaScenarioModel, and signOperation takes the SignatureScaRequestModel. The status and
 * result calls return Unit or CardData, and getGartaZaTips returns a list of GartaZaTipModel.
 * There is no nested Impl, and getAvailability has no default, so any concrete implementer must
 * define it.
 */
package app.operative

import app.card2.CardData
import app.card2.ErrorState
import app.cards.model.CardModel
import app.core.result.Result2
import app.core.result.successUnit
import com.calnono.one.domain.common.gartaza.GartaZaTipModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.calnono.one.domain.type.operative.AvailabilityType

interface ScaFlow {

    fun signOperation(signature: SignatureScaRequestModel): Result2<Unit, ErrorState> {
        TODO("Not implemented yet")
    }

    fun getScaScenario(): Result2<ScaScenarioModel, ErrorState> {
        TODO("Not implemented yet")
    }

    fun getPaymentAccounts(): List<CardModel> {
        TODO("Not implemented yet")
    }

    fun isScaEnabled(): Boolean {
        TODO("Not implemented yet")
    }

    /**
     * Defaults to false, so a signature counts as not required unless an implementer overrides
     * this.
     */
    fun isSignatureRequired(): Boolean {
        return false
    }

    fun getAvailability(id: String?): AvailabilityType

    fun getSignatureStatus(): Result2<Unit, ErrorState> {
        TODO("Not implemented yet")
    }

    fun getOperationResult(): Result2<CardData, ErrorState> {
        TODO("Not implemented yet")
    }

    /**
     * By default this succeeds with Unit through successUnit. The interface holds no state for it
     * to check.
     */
    fun getSignatureResult(): Result2<Unit, ErrorState> = successUnit()

    fun execute(): Result2<ScaScenarioModel, ErrorState> {
        TODO("Not implemented yet")
    }

    fun getGartaZaTips(): Result2<List<GartaZaTipModel>, ErrorState> {
        TODO("Not implemented yet")
    }
}
