/*
 * Describes one currency's exchange rates, mid rate and number of decimal places.
 */
package transfer.model2

data class ExchangeRateModel(
    val currency: String,
    val currencySymbol: String,
    val currencyUnit: Int,
    val moneyRate: RateModel,
    val foreignCurrencyRate: RateModel,
    val midRate: Float,
    val decPlaces: Int,
)
