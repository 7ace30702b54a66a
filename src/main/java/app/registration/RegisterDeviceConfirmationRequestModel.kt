/*
 * Carries the PIN software token id, a timestamp and the second-factor response for a device
 * registration confirmation.
 */
package app.registration

data class RegisterDeviceConfirmationRequestModel(
    val pinSoftwareTokenId: Long,
    val timestamp: Long,
    val secondFactorResponse: SecondFactorResponseModel
) {
    // Any two instances of this class compare equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparison is by runtime class, so null or an object of any other class is never equal.
        if (javaClass != other?.javaClass) return false
        other as RegisterDeviceConfirmationRequestModel
        return true
    }

    override fun hashCode(): Int = pinSoftwareTokenId.hashCode() * 31
}
