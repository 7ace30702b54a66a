/*
 * Declares the card block operation. blockCard takes a BlockType and an optional comment and
 * yields a ScaScenarioModel, and signOperation takes the SignatureScaRequestModel. The summary and
 * state calls return CardBlockConfirmModel and CardBlockSummaryModel. Errors are OperativeError
 * everywhere except getScaConfiguration, which uses CardsOperativeErrorType. The interface holds
 * no state and has no nested Impl.
 */
package app.operative

import app.cards.block.CardBlockConfirmModel
import app.cards.block.CardBlockSummaryModel
import app.cards.block.OperativeError
import app.cards.model.CardModel
import app.core.result.Result2
import com.calnono.one.cards.domain.model.operative.block.BlockType
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.calnono.one.domain.type.operative.AvailabilityType

interface CardScaFlow {

    fun signOperation(signature: SignatureScaRequestModel): Result2<Unit, OperativeError> {
        TODO("Not implemented yet")
    }

    fun getScaConfiguration(): Result2<ScaConfigurationModel, CardsOperativeErrorType> {
        TODO("Not implemented yet")
    }

    fun getOperationSummaryData(): Result2<CardBlockConfirmModel, OperativeError> {
        TODO("Not implemented yet")
    }

    fun getAccounts(): List<CardModel> {
        TODO("Not implemented yet")
    }

    fun getScaScenario(): Result2<ScaScenarioModel, OperativeError> {
        TODO("Not implemented yet")
    }

    fun blockCard(blockType: BlockType, comment: String?): Result2<ScaScenarioModel, OperativeError> {
        TODO("Not implemented yet")
    }

    fun getOperationState(): Result2<CardBlockSummaryModel, OperativeError> {
        TODO("Not implemented yet")
    }

    /**
     * This is the only member with no default body, so any concrete class implementing CardScaFlow
     * must supply it. The id may be null.
     */
    fun getAvailability(id: String?): AvailabilityType

}
