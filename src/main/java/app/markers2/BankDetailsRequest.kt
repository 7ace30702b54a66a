package app.markers2

/**
 * The bank to validate: its BIC, its country and its name, as the bank-details request mapper reads them, and the
 * account number that the send-money bank-details use case checks first.
 */
interface BankDetailsRequest {
    val accountNumber: String
    val bic: String
    val countryCode: String
    val bankName: String
}
