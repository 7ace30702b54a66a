/*
 * Defines data access for card SCA flows: fetching and validating the scenario, checking OTPs and
 * CVV availability, and exposing the current CardCvvPanOperative. Results are Result2 values that
 * carry either a scenario or a typed error.
 */
package norvivan

import app.core.result.Result2
import card.transaction.state.CardTransactionsState
import cards.operativeerror2.CardsOperativeErrorModel
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.type.operative.AvailabilityType
import app.cards.model.CardModel

interface CardScaRepository {
    fun getOperative(): CardCvvPanOperative
    /**
     * By default reports a signature scenario with no positions and zero length, so implementers
     * that need real data must override it.
     */
    fun fetchScaScenario(): Result2<ScaScenarioModel, CardsOperativeErrorType> = Result2.Success(
        ScaScenarioModel.SignatureSca(
            SignatureScaModel(
                positions = emptyList(),
                        length = 0
            )
        )
    )

    fun fetchScaScenarioWithDetails(): Result2<ScaScenarioModel, CardTransactionsState>
    fun validateCardScenario(cardModel: CardModel?): Result2<ScaScenarioModel, CardsOperativeErrorType>
    fun validateOtp(otpScaRequest: OtpScaRequestModel?): Result2<ScaScenarioModel, CardsOperativeErrorModel>
    /**
     * id defaults to null, so callers can ask without naming a card.
     */
    fun isCvvQueryAvailable(id: String? = null): AvailabilityType
}
