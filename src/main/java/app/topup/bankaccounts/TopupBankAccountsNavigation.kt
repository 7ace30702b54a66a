/*
 * Top-up bank account list exits: close with a selected account id, go back, or cancel.
 */
package app.topup.bankaccounts

sealed class TopupBankAccountsNavigation {
    data class SelectAndClose(val bankAccountId: String) : TopupBankAccountsNavigation()
    object Back : TopupBankAccountsNavigation()
    object Cancel : TopupBankAccountsNavigation()
}
