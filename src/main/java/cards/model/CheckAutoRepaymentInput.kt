/*
 * Pairs a virtual card number with an account number as one input value.
 */
package cards.model

data class CheckAutoRepaymentInput(
    val virtualPan: String,
    val accountNo: String
)
