/*
 * Flow state holding a prefix and an account number as strings.
 */
package app.olp.model

data class OLPAbortMoneyTransferModel(val prefix: String, val accountNumber: String) : OlpModel
