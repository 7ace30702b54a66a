/*
 * Translates each OlpModel subtype into the ViewState the screen renders, one branch per model,
 * after logging the model with Timber. Most branches copy payload fields across. Terms always
 * start with the accept button disabled, and camera models choose the front or back camera by
 * photo type. The pairing is not by name: ErrorModel gives StartedViewState and OlpRetryModel
 * gives FinishedViewState. OlpViewStateToModelMapper holds the reverse pairs. Any other model type
 * throws IllegalArgumentException.
 */
package olp.viewstate.mapper

import app.olp.model.OLPAbortMoneyTransferModel as AbortMoneyTransferModel
import app.olp.model.OLPCameraModel as CameraModel
import app.olp.model.OLPClientDataRawModel as ClientDataRawModel
import app.olp.model.OLPDocumentVerificationModel as DocumentVerificationModel
import app.olp.model.OLPErrorModel as ErrorModel
import app.olp.model.OlpCloseModel
import app.olp.model.OlpCompletedModel
import app.olp.model.OlpEmptyModel
import app.olp.model.OlpIdleModel
import app.olp.model.OlpModel
import app.olp.model.OlpRetryModel
import app.olp.model.PhotoTakenModel
import app.olp.model.OLPTermsAndConditionsModel as TermsAndConditionsModel
import app.olp.model.ViewState
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local.OLPTakePhotoType
import timber.log.Timber

/**
 * Mapper from OlpModel to ViewState.
 */
internal class OlpModelToBriteNor {

    fun map(olpModel: OlpModel): ViewState {
        Timber.d("mapModelToViewState, model: $olpModel")
        return when (olpModel) {
            is TermsAndConditionsModel ->
                ViewState.TermsAndConditionsViewState(
                    acceptButtonEnabled = false,
                    conditions = olpModel.termsAndConditions
                )
            is OlpCloseModel -> ViewState.CancelledViewState
            is ErrorModel -> ViewState.StartedViewState
            is OlpCompletedModel -> ViewState.StoppedViewState
            is OlpIdleModel -> ViewState.DismissedViewState
            is ClientDataRawModel -> ViewState.ClientDataListViewState(olpModel.showData, olpModel.rawClientData)
            is CameraModel ->
                when (olpModel.takePhotoType) {
                    // This inner when is an expression without else, so it must cover every
                    // OLPTakePhotoType value; a new value needs a branch here.
                    OLPTakePhotoType.OLP_TAKE_PHOTO_DOCUMENT_BACK,
                    OLPTakePhotoType.OLP_TAKE_PHOTO_DOCUMENT_FRONT ->
                        ViewState.CameraViewState(olpModel.takePhotoType, usingFrontCamera = false)
                    // The face photo is the only type that uses the front camera.
                    OLPTakePhotoType.OLP_TAKE_PHOTO_FACE ->
                        ViewState.CameraViewState(olpModel.takePhotoType, usingFrontCamera = true)
                    // Additional photos use the back camera, like both document sides.
                    OLPTakePhotoType.OLP_TAKE_PHOTO_ADDITIONAL ->
                        ViewState.CameraViewState(olpModel.takePhotoType, usingFrontCamera = false)
                }
            is DocumentVerificationModel ->
                ViewState.DocumentVerificationViewState(olpModel.swayOrientation)
            is PhotoTakenModel ->
                ViewState.TakenPhotoConfirmationViewState(olpModel.photoTakenType, olpModel.photoTaken)
            is OlpEmptyModel -> ViewState.IdleViewState
            is AbortMoneyTransferModel ->
                ViewState.AbortMoneyTransferViewState(prefix = olpModel.prefix, accountNumber = olpModel.accountNumber)
            is OlpRetryModel -> ViewState.FinishedViewState
            else -> throw IllegalArgumentException("OLPModel unknown to model->VS mapper: $olpModel")
        }
    }
}
