package sendmoney.model

/**
 * Data class to contain the information of a Country
 * @property [code] is the code of the country
 * @property [name] is the name to be shown to the user
 * @property [currency] is the currency code for the country
 * @property [bbanLength] is the length of the BBAN of the country
 * @property [isSepa] Boolean to know if the Country is part of SEPA transfers
 * @property [isNrb] Boolean to know if the country uses NRB account numbers
 *
 */
data class CountryInfoModel(
    val code: String,
    val name: String,
    val currency: String,
    val bbanLength: Int,
    val isSepa: Boolean,
    val isNrb: Boolean,
    // Tells if the country supports foreign currency payments.
    val fxPay: Boolean,
    // Tells if the IBANs of the country may contain alphanumeric characters.
    val isAlphanumeric: Boolean,
    // English name of the country.
    val enName: String?,
    val addressRequired: Boolean?
)
