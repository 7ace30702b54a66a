/*
 * Holds the otpCode to validate and whether the payee is a SEPA payee.
 */
package app.payees2

data class PayeesValidateOtpRequest(
    val otpCode: String,
    val isSepaPayee: Boolean
)
