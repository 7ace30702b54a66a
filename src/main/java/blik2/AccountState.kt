/*
 * Describes an account's load state: still loading, not available, or ready with its name, masked
 * number, balance and currency.
 */
package blik2

import java.math.BigDecimal

sealed interface AccountState {
    data object AccountLoading : AccountState

    data object AccountNotAvailable : AccountState

    data class AccountReady(
        val accountName: String,
        val maskedNumber: String,
        val balance: BigDecimal,
        val currency: String,
    ) : AccountState

}
