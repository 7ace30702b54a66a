/*
 * Holds an account for pay-off: the PayOffAccount id, IBAN, alias and balance, plus a real balance
 * and overdraft amounts, any of which may be null.
 */
package payoff.model

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel

data class AccountPayOffModel(
    override val id: String,
    override val iban: IbanModel,
    override val alias: String?,
    override val balance: AmountModel?,
    val realBalance: AmountModel?,
    val overdraft: AmountModel?,
    val overdraftLimit: AmountModel?,
    val overdraftTemp: AmountModel?
) : PayOffAccount
