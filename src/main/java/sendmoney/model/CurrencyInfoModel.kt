package sendmoney.model

/**
 * Data class to contain the information of a Currency
 * @property [code] is the code of the currency
 * @property [name] is the name to be shown
 * @property [symbol] is the currency character, may be null if there is not
 */
data class CurrencyInfoModel(
    val code: String,
    val name: String,
    val symbol: String?
)
