/*
 * Links an id to a withholding balance that is null when absent.
 */
package app.account2

import com.calnono.one.domain.common.id.Identifiable

data class AccountWithHoldingBalanceModel(
    override val id: String,
    val withHoldingBalance: AccountBalanceInfo? = null
) : Identifiable
