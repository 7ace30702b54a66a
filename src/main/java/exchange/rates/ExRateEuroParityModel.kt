package exchange.rates

/**
 * Same fields as SingleBelriVexModel, except that midRate is Double and euroParity is added.
 */
data class ExRateEuroParityModel(
    val currency: String,
    val currencySymbol: String,
    val currencyUnit: String,
    val moneyRate: ExRateDataModel,
    val foreignCurrencyRate: ExRateDataModel,
    val midRate: Double,
    val decPlaces: Int,
    val euroParity: Double
)
