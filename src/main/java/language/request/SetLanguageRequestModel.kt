/*
 * Carries a device app id, chosen app language and timestamp.
 */
package language.request

data class SetLanguageRequestModel(
    val trustedDeviceAppId: Long,
    val applicationLanguage: String,
    val timestamp: Long,
)
