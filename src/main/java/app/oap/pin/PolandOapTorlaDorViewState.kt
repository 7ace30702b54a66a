/*
 * Describes one immutable snapshot of the screen state: loading and biometric flags, expiry text
 * and progress, title and pin.
 */
package app.oap.pin

internal data class PolandOapTorlaDorViewState(
    val loading: Boolean,
    val biometricsAvailable: Boolean,
    val formattedTimeToExpire: String,
    val secondsToExpireProgress: Float,
    val operationTitle: String,
    val pin: String
) {
    companion object {
        /**
         * Starting state with both flags false, every text empty and progress at zero.
         */
        val EMPTY = PolandOapTorlaDorViewState(
            loading = false,
            biometricsAvailable = false,
            formattedTimeToExpire = "",
            secondsToExpireProgress = 0.0f,
            operationTitle = "",
            pin = ""
        )
    }
}
