/*
 * Converts incoming MivoZaEvent objects and their DTOs into OlpModel values. mapStep dispatches on
 * the event kind and either picks a fixed model itself or hands the payload to one of the mapping
 * helpers, which can also be called on their own. Bad input is not softened: unknown step or
 * result values, blank transfer data and a missing hint flag all throw.
 */
package app.olp

import app.vallerel.events.MivoZaEvent
import app.olp.model.OLPAbortMoneyTransferModel as AbortMoneyTransferModel
import app.olp.model.OLPCameraModel as CameraModel
import app.olp.model.OLPClientDataRawModel as ClientDataRawModel
import app.olp.model.OLPConditionModel as ConditionModel
import app.olp.model.OLPDocumentVerificationModel as DocumentVerificationModel
import app.olp.model.OLPHintModel as HintModel
import app.olp.model.OlpCloseModel
import app.olp.model.OlpCompletedModel
import app.olp.model.OlpEmptyModel
import app.olp.model.OlpIdleModel
import app.olp.model.OlpModel
import app.olp.model.OLPTermsAndConditionsModel as TermsAndConditionsModel
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaStepTypeGroup
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local.OLPSwayOrientation
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local.OLPTakePhotoType
import com.zennotor.vcc.android.rest.AbortOlpMoneyTransferDTO
import com.zennotor.vcc.android.rest.HintDto
import com.zennotor.vcc.android.rest.MivoZaConfirmDataDto
import com.zennotor.vcc.android.rest.MivoZaResult
import com.zennotor.vcc.android.rest.MivoZaStepType
import com.zennotor.vcc.android.rest.ShowTermsDto
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey

object OlpMapper {

    /**
     * Event kinds not listed fall back to OlpCloseModel, whereas an unlisted step or result value
     * inside a handled event throws UnsupportedOperationException with the event text.
     */
    fun mapStep(event: MivoZaEvent): OlpModel {
        return when (event) {
            is MivoZaEvent.Resumed -> mapIdleStep(event)
            is MivoZaEvent.TermsAndConditionsEvent -> mapTerms(event.showTermsDto)
            is MivoZaEvent.PerformStepEvent -> {
                // The four photo steps become a CameraModel with the matching photo type, and the
                // two sway steps a DocumentVerificationModel with their orientation; None gives
                // OlpCloseModel, the same model as an unknown event kind.
                when (event.stepDTO.step) {
                    MivoZaStepType.IdentityFrontVerification -> CameraModel(
                        OLPTakePhotoType.OLP_TAKE_PHOTO_DOCUMENT_FRONT)
                    MivoZaStepType.IdentityBackVerification -> CameraModel(
                        OLPTakePhotoType.OLP_TAKE_PHOTO_DOCUMENT_BACK)
                    MivoZaStepType.FaceVerification -> CameraModel(
                        OLPTakePhotoType.OLP_TAKE_PHOTO_FACE)
                    MivoZaStepType.AdditionalVerification -> CameraModel(OLPTakePhotoType.OLP_TAKE_PHOTO_ADDITIONAL)
                    MivoZaStepType.VerticalSwayVerification -> DocumentVerificationModel(
                        OLPSwayOrientation.VERTICAL)
                    MivoZaStepType.HorizontalSwayVerification -> DocumentVerificationModel(
                        OLPSwayOrientation.HORIZONTAL)
                    MivoZaStepType.None -> OlpCloseModel
                    else -> throw UnsupportedOperationException("$event")
                }
            }
            is MivoZaEvent.FinishedEvent -> {
                // Only Canceled and Finished are accepted; any other result throws.
                when (event.finishedDTO.result) {
                    MivoZaResult.Canceled -> OlpIdleModel
                    MivoZaResult.Finished -> OlpCompletedModel
                    else -> throw UnsupportedOperationException("$event")
                }
            }
            is MivoZaEvent.DisplayHintEvent -> mapHint(event.hintModel)
            is MivoZaEvent.ClientDataEvent -> mapConfirmData(event.clientDataDto)
            is MivoZaEvent.TransferUserDataEvent -> mapAbortTransfer(event.abortOlpMoneyTransferDTO)
            else -> OlpCloseModel
        }
    }

    fun mapAbortTransfer(dto: AbortOlpMoneyTransferDTO): AbortMoneyTransferModel {
        val prefix = dto.prefix
        val accountNumber = dto.accountNumber

        // Both fields must be non-blank: an empty or whitespace-only prefix or account number
        // throws IllegalArgumentException carrying the DTO's text.
        if (prefix.isBlank() || accountNumber.isBlank()) {
            throw IllegalArgumentException(dto.toString())
        }

        return AbortMoneyTransferModel(prefix, accountNumber)
    }

    /**
     * The Resumed event carries nothing used here; every resume maps to the same OlpEmptyModel
     * object.
     */
    fun mapIdleStep(event: MivoZaEvent.Resumed): OlpEmptyModel {
        return OlpEmptyModel
    }

    fun mapConfirmData(dto: MivoZaConfirmDataDto): ClientDataRawModel {
        return ClientDataRawModel(dto.showData, dto.clientData)
    }

    fun mapHint(hintDto: HintDto): HintModel {
        // Matches the raw text key against the values of known resource keys: the three photo
        // hints give TakenPhotos, the vertical and horizontal swing hints give CheckedIntegrity,
        // and any other key gives Other.
        val group = when (hintDto.displayedHintTextKey) {
            ApplicationTextResourcesKey.MivoZaHintOnTakingFrontDocumentPhoto.value -> MivoZaStepTypeGroup.TakenPhotos
            ApplicationTextResourcesKey.MivoZaHintOnTakingBackDocumentPhoto.value -> MivoZaStepTypeGroup.TakenPhotos
            ApplicationTextResourcesKey.MivoZaHintOnTakingFacePhoto.value -> MivoZaStepTypeGroup.TakenPhotos
            ApplicationTextResourcesKey.MivoZaHintOnVerticalSwing.value -> MivoZaStepTypeGroup.CheckedIntegrity
            ApplicationTextResourcesKey.MivoZaHintOnHorizontalSwing.value -> MivoZaStepTypeGroup.CheckedIntegrity
            else -> MivoZaStepTypeGroup.Other
        }

        // showHint must be set; a null value throws NullPointerException. The text key is passed
        // on unchanged next to the derived group.
        return HintModel(hintDto.showHint!!, hintDto.displayedHintTextKey, group)
    }

    fun mapTerms(dto: ShowTermsDto): TermsAndConditionsModel {
        val rejectReason = dto.reasonOfRejection
        // Terms are kept only when not disabled and present; entries with a null or blank key are
        // dropped, so keys "a", " " and null yield one ConditionModel. The rejection reason is
        // passed through even when the list comes back empty.
        val terms = if (!dto.isTermsDisabled && dto.terms != null) {
            dto.terms
                .filter { !it.key.isNullOrBlank() }
                .map { ConditionModel(it.key, it.value) }
        } else emptyList()

        return TermsAndConditionsModel(terms, rejectReason)
    }
}
