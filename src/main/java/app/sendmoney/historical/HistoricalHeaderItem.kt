package app.sendmoney.historical

/**
 * Date header of the historical list; date is the group's day as YYYYMMDD text, which the header
 * holder parses back to show it.
 */
data class HistoricalHeaderItem(val date: String) : SendMoneyHistoricalAdapterItem()
