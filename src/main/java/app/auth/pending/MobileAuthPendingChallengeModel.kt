/*
 * Describes a pending mobile-auth challenge together with the software token keys offered for it.
 */
package app.auth.pending

data class MobileAuthPendingChallengeModel(
    val userId: Long,
    val authorizationId: String?,
    val description: String,
    val challenge: String,
    val mobileAuthSoftwareTokenKeys: List<MobileAuthSoftwareTokenKeyModel>,
    val expirationTime: String,
    val pendingChallengeOrigin: String
) {
    /**
     * Returns the randomKey of the first key whose softwareTokenType equals "BIOMETRICS", or null
     * when no key matches, including when the list is empty.
     */
    fun getBiometricsRandomKey(): String? = mobileAuthSoftwareTokenKeys.let { keys ->
        keys.find { mobileAuthSoftwareTokenKeyModel ->
            mobileAuthSoftwareTokenKeyModel.softwareTokenType == "BIOMETRICS"
        }
    }?.randomKey
}
