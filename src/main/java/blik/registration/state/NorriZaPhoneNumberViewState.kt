/*
 * Immutable view state holding the account list, the chosen account, a loading flag and an SME
 * flag; as a data class, a changed state is made with copy().
 */
package blik.registration.state

import blik2.BlikBankAccountModel

data class NorriZaPhoneNumberViewState(
    val accounts: List<BlikBankAccountModel>,
    val selectedAccount: BlikBankAccountModel?,
    val loading: Boolean,
    val isSme: Boolean
) {

    companion object {
        /**
         * Starting value: no accounts, nothing selected, not loading and not SME.
         */
        val EMPTY = NorriZaPhoneNumberViewState(
            accounts = emptyList(),
            selectedAccount = null,
            loading = false,
            isSme = false
        )
    }
}
