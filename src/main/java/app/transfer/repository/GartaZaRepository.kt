/*
 * Contract for the offer and transfer flow. It covers SCA requests and challenges, the selection
 * step, offer configuration, summary, submission, status, confirmation and finalization, plus
 * offer lists and availability. Most calls return Result2 with a ProcessError.
 * getOfferConfiguration, calculateOfferSummary and getAvailability instead return plain values.
 */
package app.transfer.repository

import app.core.result.Result2 as Result
import app.flow.ProcessError
import app.markers2.ConfirmationRequest
import app.markers2.MarkerAlpha
import app.markers2.MarkerBeta
import app.markers2.MarkerDelta
import app.markers2.MarkerGamma
import app.markers2.TransferRequest
import app.transfer.model.SpecialPricesInfo
import app.transfer.model.TransferInfoMarker
import app.transfer.model.TransferSetUpModel
import app.transfer.model.TransferTypeResponse
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import sendmoney.model.SendMoneyAccountModel
import sendmoney.model.DorteRelListModel
import sendmoney.model.TransferPhoneCountryModel

interface GartaZaRepository {

    /**
     * Same request and result types as ScaRepository.requestScaScenario.
     */
    fun requestScaForOffer(
        request: ConfirmationRequest
    ): Result<ScaScenarioModel, ProcessError>

    fun getSelectionStepResult(
        selectionStepCondition: Boolean
    ): Result<TransferSetUpModel, ProcessError>

    fun getOfferConfiguration(): DorteRelListModel

    fun calculateOfferSummary(
        summaryRequest: MarkerGamma
    ): Offer {
        TODO("Not implemented yet")
    }

    fun submitOfferRequest(
        request: MarkerBeta
    ): Result<TransferInfoMarker, ProcessError> {
        TODO("Not implemented yet")
    }

    /**
     * Same request and result types as ScaRepository.getPrideTraStatus.
     */
    fun checkSignatureStatus(
        request: MarkerAlpha
    ): Result<SpecialPricesInfo, ProcessError>

    fun getOfferStatus(
        request: MarkerBeta
    ): Result<TransferTypeResponse, ProcessError>

    fun confirmOfferRequest(
        request: MarkerBeta
    ): Result<TransferInfoMarker, ProcessError> {
        TODO("Not implemented yet")
    }

    fun requestScaChallenge(
        request: TransferRequest
    ): Result<ScaScenarioModel, ProcessError> {
        TODO("Not implemented yet")
    }

    fun cancelScaChallenge(
        request: MarkerDelta
    ): Result<ScaScenarioModel, ProcessError> = TODO("Not implemented yet")

    /**
     * Takes the same MarkerBeta request as getOfferStatus, submitOfferRequest and
     * confirmOfferRequest. Like the last two, it returns TransferInfoMarker.
     */
    fun finalizeOfferRequest(
        request: MarkerBeta
    ): Result<TransferInfoMarker, ProcessError>

    fun getOfferList(): Result<List<TransferPhoneCountryModel>, ProcessError>

    fun getRegularTransferOffers(
        isFromRegularTransfers: Boolean,
        transferType: TransferSepaTypeModel,
    ): Result<List<SendMoneyAccountModel>, ProcessError>

    fun getAvailability(): AvailabilityType

    /**
     * Shares its request and result types with requestScaChallenge and
     * ScaRepository.confirmScaScenario.
     */
    fun validateScaChallenge(
        request: TransferRequest
    ): Result<ScaScenarioModel, ProcessError>

}
