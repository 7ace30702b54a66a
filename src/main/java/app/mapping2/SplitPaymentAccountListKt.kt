/*
 * Turns each split-payment account DTO into a SendMoneyAccount, using its number as the id; an
 * empty list maps to an empty list.
 */
package app.mapping2

import app.sendmoney.models.SendMoneyAccount
import com.calnono.one.pl.data.remote.solteno.dto.SplitPaymentAccountDto

internal fun List<SplitPaymentAccountDto>.toSplitAccounts() = map {
    SendMoneyAccount(
        id = it.number,
        type = it.type
    )
}
