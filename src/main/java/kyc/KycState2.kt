/*
 * Models the screen states of a KYC flow as a closed set. The capture states are the camera
 * preview, the hologram step and the photo already taken; the form states are the data
 * confirmation, agreements and summary screens, and NoneState covers no step. The two flags are
 * derived only from which subtype an instance is.
 */
package kyc

import com.zennotor.vcc.android.feature.kyc.local.KycHologramSwayType
import com.zennotor.vcc.android.rest.BorderType
import mvp.ViewState

sealed class KycState2 : ViewState {

    /**
     * True for the three capture subtypes and false for the form states and NoneState.
     */
    val isCaptureStep
        get() = this is CameraState || this is TakenPhotoState || this is HologramState

    /**
     * Same as isCaptureStep minus TakenPhotoState, so it is true only while the camera preview
     * is shown.
     */
    val isCameraStep
        get() = this is CameraState || this is HologramState

    data class TakenPhotoState(
        val isUploading: Boolean,
        val takenImage: ByteArray
    ) : KycState2() {

        /**
         * A data class compares a ByteArray field by reference, so this override compares the
         * image bytes instead; two states holding separate copies of the same photo are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An exact class match means an instance of any other KycState2 subtype never equals a
            // TakenPhotoState.
            if (javaClass != other?.javaClass) return false

            other as TakenPhotoState

            if (isUploading != other.isUploading) return false
            if (!takenImage.contentEquals(other.takenImage)) return false

            return true
        }

        /**
         * Kept consistent with equals. The result is 31 times the isUploading hash plus the
         * content hash of the bytes, so equal byte arrays give equal hashes.
         */
        override fun hashCode(): Int {
            var result = isUploading.hashCode()
            result = 31 * result + takenImage.contentHashCode()
            return result
        }

    }

    data class CameraState(
        val borderType: BorderType,
        val withFlash: Boolean,
        val frontCamera: Boolean,
        val isLoading: Boolean
    ) : KycState2()

    data class HologramState(
        val type: KycHologramSwayType
    ) : KycState2()

    data class ConfirmDataState(
        val title: String,
        val subTitle: String,
        val clientData: List<ClientData>,
        val acceptButtonLabel: String?,
        val cancelButtonLabel: String?
    ) : KycState2()

    data class AgreementsState(
        val title: String,
        val subTitle: String,
        val acceptButtonEnabled: Boolean,
        val acceptButtonLabel: String?,
        val cancelButtonLabel: String?,
        val agreements: List<KycAgreementItem>,
        val checkAllCaps: String?
    ) : KycState2()

    data class SummaryState(
        val title: String,
        val content: String,
        val buttonTitle: String
    ) : KycState2()

    /**
     * A singleton, so every reference to NoneState is the same instance and compares equal by
     * identity.
     */
    object NoneState : KycState2()
}
