package sendmoney.model

/**
 * @property [allCountries] is the list of all countries
 * @property [allCurrencies] is the list of all currencies
 */
data class DorteRelListModel(
    val allCountries: List<CountryInfoModel>,
    val allCurrencies: List<CurrencyInfoModel>,
)
