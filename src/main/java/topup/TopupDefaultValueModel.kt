/*
 * Default value entry with an id, a string value and an acceptance-required flag.
 */
package topup

data class TopupDefaultValueModel(val id: String, val defValue: String, val reqAcceptance: Boolean)
