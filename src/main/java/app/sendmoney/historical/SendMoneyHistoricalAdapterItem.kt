package app.sendmoney.historical

/**
 * Closed set of historical list rows: info, results, loading and empty.
 */
sealed class SendMoneyHistoricalAdapterItem
