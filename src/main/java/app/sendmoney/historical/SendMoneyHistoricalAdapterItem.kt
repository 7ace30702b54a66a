package app.sendmoney.historical

/**
 * Closed set of historical list rows: info, results, loading, empty and date header.
 */
sealed class SendMoneyHistoricalAdapterItem
