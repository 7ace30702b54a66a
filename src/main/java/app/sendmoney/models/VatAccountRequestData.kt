/*
 * Pairs an account number with a system id, both kept as strings.
 */
package app.sendmoney.models

data class VatAccountRequestData(
    val accountNumber: String,
    val systemId: String
)
