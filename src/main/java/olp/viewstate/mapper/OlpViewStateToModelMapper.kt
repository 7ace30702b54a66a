/*
 * Rebuilds an OlpModel from a ViewState, reversing OlpModelToBriteNor. Three branches copy data
 * the view state lacks from currentModel: the terms rejection reason, the error type and the
 * camera photo type. In those cases currentModel must be the matching type, or the cast throws
 * ClassCastException.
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

/**
 * Mapper from ViewState to Model.
 */
internal class OlpViewStateToModelMapper {

    /**
     * The when has no else, so it must cover every ViewState subtype. The camera branch ignores
     * the view state's photo type and usingFrontCamera flag.
     */
    fun map(viewState: ViewState, currentModel: OlpModel): OlpModel = when (viewState) {
        is ViewState.TermsAndConditionsViewState ->
            TermsAndConditionsModel(
                termsAndConditions = viewState.conditions,
                rejectionReason = (currentModel as TermsAndConditionsModel).rejectionReason
            )
        is ViewState.CancelledViewState -> OlpCloseModel
        is ViewState.TakenPhotoConfirmationViewState ->
            PhotoTakenModel(viewState.takenImage, viewState.takenPhotoType)
        is ViewState.StartedViewState -> ErrorModel((currentModel as ErrorModel).errorType)
        is ViewState.StoppedViewState -> OlpCompletedModel
        is ViewState.ClientDataListViewState -> ClientDataRawModel(viewState.showData, viewState.rawClientData)
        is ViewState.DismissedViewState -> OlpIdleModel
        is ViewState.CameraViewState -> CameraModel((currentModel as CameraModel).takePhotoType)
        is ViewState.DocumentVerificationViewState -> DocumentVerificationModel(viewState.swayOrientation)
        is ViewState.IdleViewState -> OlpEmptyModel
        is ViewState.AbortMoneyTransferViewState ->
            AbortMoneyTransferModel(prefix = viewState.prefix, accountNumber = viewState.accountNumber)
        is ViewState.FinishedViewState -> OlpRetryModel
    }
}
