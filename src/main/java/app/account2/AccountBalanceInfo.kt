package app.account2

import com.calnono.one.domain.model.common.AmountModel

/**
 * An account balance as the accounts repository reports it (the withholding balance); the amount
 * is null when the account reports none.
 */
data class AccountBalanceInfo(val amount: AmountModel?)
