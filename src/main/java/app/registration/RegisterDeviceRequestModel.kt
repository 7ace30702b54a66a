/*
 * Holds the transport key, device parameters and time, certificate, app id, push definition,
 * platform and language for a device registration request.
 */
package app.registration

data class RegisterDeviceRequestModel(
    val transportKey: String,
    val deviceParameters: String,
    val deviceTime: String,
    val certificate: String,
    val appId: String,
    val pushDefinition: PushDefinitionModel,
    val platform: PlatformModel,
    val applicationLanguage: String
)
