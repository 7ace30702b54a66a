/*
 * Joins the debit account, credit account, formatted amount and username into one string with no
 * separators.
 */
package transfer2

import app.mapping.formatAmount
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.CyveRenRequestDto

object TransferKeyBuilder {
    fun buildKey(dto: CyveRenRequestDto, username: String): String =
        dto.debitAccountData.accountNo +
            dto.creditAccountData.accountNo +
            dto.debitAmountData.amount.formatAmount() +
            username
}
