/*
 * Holds the mobile-auth confirm view fields; EMPTY has both flags false, progress 0f and all three
 * strings empty.
 */
package app.mobileauth.confirm

data class MobileAuthConfirmViewState(
    val isLoading: Boolean,
    val biometricsAvailable: Boolean,
    val formattedTimeToExpire: String,
    val secondsToExpireProgress: Float,
    val operationTitle: String,
    val pin: String,
) {
    companion object {
        val EMPTY = MobileAuthConfirmViewState(false, false, "", 0f, "", "")
    }
}
