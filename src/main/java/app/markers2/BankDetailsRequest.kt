package app.markers2

/**
 * The bank to validate: its BIC, its country and its name, as the bank-details request mapper reads them.
 */
interface BankDetailsRequest {
    val bic: String
    val countryCode: String
    val bankName: String
}
