/*
 * Holds the token types to create, a flag for adding a biometrics token, and trusted-device
 * authentication data.
 */
package app.registration

import app.apierror.TrustedDeviceAuthModel

data class RegisterSoftwareTokenRequestModel(
    val tokenTypesToCreate: List<String>,
    val createBiometricsToken: Boolean,
    val trustedDeviceAuth: TrustedDeviceAuthModel
)
