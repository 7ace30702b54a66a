/*
 * Converts a transaction account DTO into a top-up account model. The name goes through
 * resolveName with empty as the fallback. The number keeps only its digits, so "12 3456-7" becomes
 * "1234567". Missing account details give an accountType and sequenceNumber of 0.
 */
package app.topup.mapper

import app.mapping.resolveName
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import topup.TopupBankAccountModel
import amount.AmountMapper

class PolandAccountMapper {
    internal fun toAccount(dto: PolandForTransactionAccountDTO): TopupBankAccountModel =
        TopupBankAccountModel(
            id = dto.id,
            name = dto.name.resolveName().orEmpty(),
            number = dto.number.filter { it.isDigit() },
            availableFunds = AmountMapper.map(dto.availableFunds),
            isDefault = dto.defaultForPayments,
            accountType = dto.accountDetails?.accountType ?: 0,
            sequenceNumber = dto.accountDetails?.sequenceNumber ?: 0
        )
}
