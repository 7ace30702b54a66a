/*
 * Immutable login data: loginImageData and trustedComputerData may be null, but secondFactorData
 * is always present.
 */
package app.login.model

data class LoginModel(
    val userId: Long,
    val passwordMaskEnabled: Boolean,
    val passwordMask: Long,
    val loginImageData: String?,
    val secondFactorData: SecondFactorDataModel,
    val trustedComputerData: TrustedComputerDataModel?
)
