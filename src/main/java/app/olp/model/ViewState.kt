/*
 * Lists the screen states of the OLP flow as a sealed subtype of mvp.ViewState, so a when over
 * ViewState can cover every case. Objects mark states that carry no data, and data classes hold
 * each screen's fields. Every data class overrides toString so its printed name starts with OLP.
 * TakenPhotoConfirmationViewState also overrides equals and hashCode so that states holding the
 * same image bytes compare equal.
 */
package app.olp.model

import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local.OLPSwayOrientation
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.local.OLPTakePhotoType
import app.olp.model.OLPConditionModel as ConditionModel

sealed class ViewState : mvp.ViewState {
    data class AbortMoneyTransferViewState(
        val prefix: String,
        val accountNumber: String
    ) : ViewState() {
        /**
         * A data class's default toString would print the bare class name, and this override adds
         * the OLP prefix.
         */
        override fun toString(): String =
            "OLPAbortMoneyTransferViewState(prefix=$prefix, accountNumber=$accountNumber)"
    }

    object IdleViewState : ViewState()

    /**
     * With the defaults, a new camera state starts with the torch off, no loading and the user not
     * leaving, so callers only need to set the photo type and camera.
     */
    data class CameraViewState(
        val takePhotoType: OLPTakePhotoType,
        val usingFrontCamera: Boolean,
        val usingTorchFlash: Boolean = false,
        val loading: Boolean = false,
        val userLeaving : Boolean = false
    ) : ViewState() {
        override fun toString(): String =
            "OLPCameraViewState(takePhotoType=$takePhotoType, usingFrontCamera=$usingFrontCamera, " +
                "usingTorchFlash=$usingTorchFlash, loading=$loading, userLeaving=$userLeaving)"
    }

    object DismissedViewState : ViewState()

    data class ClientDataListViewState(
        val showData: Boolean,
        val rawClientData: String
    ) : ViewState() {
        /**
         * rawClientData is printed in full, so logging this state writes out the whole raw string.
         */
        override fun toString(): String =
            "OLPClientDataListViewState(showData=$showData, rawClientData=$rawClientData)"
    }

    data class DocumentVerificationViewState(
        val swayOrientation: OLPSwayOrientation
    ) : ViewState() {
        override fun toString(): String =
            "OLPDocumentVerificationViewState(swayOrientation=$swayOrientation)"
    }

    object StartedViewState : ViewState()

    object FinishedViewState : ViewState()

    object StoppedViewState : ViewState()

    object CancelledViewState : ViewState()

    /**
     * acceptSending defaults to true, while userLeaving and retakePhoto default to false.
     */
    data class TakenPhotoConfirmationViewState(
        val takenPhotoType: OLPTakePhotoType,
        val takenImage: ByteArray,
        val userLeaving: Boolean = false,
        val retakePhoto: Boolean = false,
        val acceptSending : Boolean = true
    ) : ViewState() {
        /**
         * The generated equals would compare the ByteArray by reference, so two states holding
         * equal copies of a photo would differ. Here contentEquals compares the bytes, and the
         * other fields are compared one by one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TakenPhotoConfirmationViewState

            if (takenPhotoType != other.takenPhotoType) return false
            if (!takenImage.contentEquals(other.takenImage)) return false
            if (userLeaving != other.userLeaving) return false
            if (retakePhoto != other.retakePhoto) return false
            return acceptSending == other.acceptSending
        }

        /**
         * Matches equals by using contentHashCode, so states with equal bytes hash alike. Each
         * step multiplies by 31 and adds the next field's hash.
         */
        override fun hashCode(): Int {
            var result = takenPhotoType.hashCode()
            result = 31 * result + takenImage.contentHashCode()
            result = 31 * result + userLeaving.hashCode()
            result = 31 * result + retakePhoto.hashCode()
            result = 31 * result + acceptSending.hashCode()
            return result
        }

        // Prints only the image size, not its bytes
        override fun toString(): String =
            "OLPTakenPhotoConfirmationViewState(takenPhotoType: $takenPhotoType, takenImage: ${takenImage.size}, " +
                "userLeaving: $userLeaving, retakePhoto: $retakePhoto, acceptSending: $acceptSending"
    }

    /**
     * The generated equals compares conditions as a List, element by element in order.
     */
    data class TermsAndConditionsViewState(
        val acceptButtonEnabled: Boolean,
        val conditions: List<ConditionModel>
    ) : ViewState() {
        override fun toString(): String =
            "OLPTermsAndConditionsViewState(acceptButtonEnabled=$acceptButtonEnabled, conditions=$conditions)"
    }
}
