/*
 * Carries an account string and whether that account is trusted.
 */
package app.sendmoney.models

data class MobileAuthNeededRequestModel(
    val account: String,
    val isTrusted: Boolean
)
