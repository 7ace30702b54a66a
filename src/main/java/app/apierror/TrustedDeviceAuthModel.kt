package app.apierror

/**
 * The trusted-device authentication nested in a software-token request, with the same three fields
 * as TrustedDeviceAuthDTO.
 */
data class TrustedDeviceAuthModel(
    val appId: String,
    val parameters: String,
    val deviceTime: String
)
