/*
 * Per-currency rates with buy/sell pairs, a Float midRate and a decimal-place count.
 */
package exchange.rates

data class SingleBelriVexModel(
    val currency: String,
    val currencySymbol: String,
    val currencyUnit: String,
    val moneyRate: ExRateDataModel,
    val foreignCurrencyRate: ExRateDataModel,
    val midRate: Float,
    val decPlaces: Int
)
