/*
 * A historical list row that holds an integer result count and its search terms.
 */
package app.sendmoney.historical

data class SendMoneyHistoricalAdapterResultsItem(
    val results: Int,
    val searchTerms: String,
) : SendMoneyHistoricalAdapterItem()
