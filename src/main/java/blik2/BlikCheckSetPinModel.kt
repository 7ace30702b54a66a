/*
 * Carries a single nullable authCodeId for setting a check PIN.
 */
package blik2

data class BlikCheckSetPinModel(
    val authCodeId: String?
)
