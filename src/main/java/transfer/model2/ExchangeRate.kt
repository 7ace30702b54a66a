package transfer.model2

/**
 * The exchange-rate list of a transfer or switch (ExchangeRateListDTO mapped by toExchangeRateListModel); a
 * same-currency switch gets an empty list.
 */
data class ExchangeRate(val belriVex: List<ExchangeRateModel>)
