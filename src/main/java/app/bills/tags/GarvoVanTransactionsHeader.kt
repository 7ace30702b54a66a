/*
 * Holds the default name and number tags for the transactions header.
 */
package app.bills.tags

data class GarvoVanTransactionsHeader(
    val name: CharSequence = "transactionsHeaderName",
    val number: CharSequence = "transactionsHeaderNumber"
)
