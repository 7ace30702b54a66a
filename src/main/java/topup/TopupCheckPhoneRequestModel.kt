/*
 * Phone check request; all three fields are nullable, so any of them may be absent.
 */
package topup

data class TopupCheckPhoneRequestModel(
    val idOperator: Long?,
    val msisdn: String?,
    val reloadAmount: Int?)
