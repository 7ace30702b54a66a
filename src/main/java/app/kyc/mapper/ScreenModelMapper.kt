/*
 * Converts the domain states built by KycStepMapper into KycState2 screen states, one variant per
 * model type. Fields are copied across in order. Photo, agreement and taken-photo states get a few
 * derived or fixed values. Any state without a branch, such as loading, error, success or
 * AssistHint, becomes NoneState.
 */
package app.kyc.mapper

import com.zennotor.vcc.android.rest.Agreement
import com.zennotor.vcc.android.rest.PhotoType
import kyc.HologramStep
import kyc.KycAgreementItem
import kyc.KycAgreementsModel
import kyc.KycConfirmDataModel
import kyc.KycState
import kyc.KycState2
import kyc.KycTakePhotoModel
import kyc.KycTakenPhotoModel
import kyc.SummaryStep

class ScreenModelMapper {

    /**
     * For the camera state, the third argument is true only for FacePhoto and
     * FaceWithDocumentPhoto, and the second and fourth arguments are always false here. Agreement
     * items are numbered by their position in the model's list.
     */
    fun toScreenModel(model: KycState): KycState2 {
        return when (model) {
            is KycTakePhotoModel -> KycState2.CameraState(
                model.borderType,
                false,
                model.photoType == PhotoType.FacePhoto || model.photoType == PhotoType.FaceWithDocumentPhoto,
                false
            )

            is KycAgreementsModel -> KycState2.AgreementsState(
                model.title,
                model.subTitle,
                model.acceptButtonEnabled,
                model.acceptButtonLabel,
                model.cancelButtonLabel,
                model.agreements.mapIndexed { index, it -> toAgreementItem(index, it) },
                model.checkAllCaps
            )

            is KycConfirmDataModel -> KycState2.ConfirmDataState(
                model.title,
                model.subTitle,
                model.clientData,
                model.acceptButtonLabel,
                model.cancelButtonLabel
            )

            is HologramStep -> KycState2.HologramState(model.type)
            is SummaryStep -> KycState2.SummaryState(
                model.detailTitle,
                model.detailContent,
                model.buttonContent
            )

            is KycTakenPhotoModel -> KycState2.TakenPhotoState(false, model.photoTaken)

            else -> KycState2.NoneState
        }
    }

    /**
     * The index is the agreement's position in the list, so the third agreement gets index 2.
     * Content becomes the item's label, and isRequired becomes required.
     */
    fun toAgreementItem(index: Int, agreement: Agreement): KycAgreementItem {
        return KycAgreementItem(
            index = index,
            agreementId = agreement.id,
            title = agreement.title,
            label = agreement.content,
            required = agreement.isRequired
        )
    }
}
