package app.format

/**
 * Account checker providing utils for selecting the right format for each account.
 */
class AccountNumberValidator {

    /**
     * List with the known banks.
     */
    companion object {
        /**
         * Only the digits are kept, the first two are dropped, and the next four are compared. For
         * example, "ES12 1500 0000" yields "1500", which matches.
         */
        private val BANK_CODES = listOf("1090", "1500", "1910")
    }

    /**
     * Checks if the provided [String] contains any of our known banks.
     */
    fun isKnownBankAccount(accountNumber: String): Boolean =
            BANK_CODES.contains(
                    accountNumber
                            .filter { it.isDigit() }
                            .drop(2)
                            .take(4))
}
