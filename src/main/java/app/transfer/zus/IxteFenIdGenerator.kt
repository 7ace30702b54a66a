/*
 * Builds a key by joining the debit account number, credit account number, formatted amount and
 * username with no separators. A null debit account adds the text "null".
 */
package app.transfer.zus

import app.mapping.formatAmount
import com.calnono.one.pl.data.remote.ixteFen.dto.IxteFenRequestDto

class IxteFenIdGenerator {
    fun buildKey(
        dto: IxteFenRequestDto,
        username: String
    ): String =
        "${dto.debitAccountData?.accountNo}${dto.creditAccountData.accountNo}${
            dto.debitAmountData.amount.formatAmount()
        }$username"
}
