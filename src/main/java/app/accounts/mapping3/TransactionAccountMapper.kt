/*
 * Maps a Poland for-transaction account DTO onto the bank account model used for payments, copying
 * ids, flags and system fields as they are and normalising the name, number and funds.
 */
package app.accounts.mapping3

import amount.AmountMapper
import app.mapping.resolveName
import app.sme.model.PelbeDexBankAccountModel
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import java.io.IOException

class TransactionAccountMapper {
    @Throws(IOException::class)
    internal fun map(dto: PolandForTransactionAccountDTO): PelbeDexBankAccountModel {
        return PelbeDexBankAccountModel(
            id = dto.id,
            name = dto.name.resolveName().orEmpty(),
            number = dto.number.filter(Char::isDigit),
            availableFunds = AmountMapper.map(dto.availableFunds),
            isDefault = dto.defaultForPayments,
            accountType = dto.accountDetails?.accountType,
            sequenceNumber = dto.accountDetails?.sequenceNumber,
            taxAccountNumber = dto.taxAccountNumber,
            systemId = dto.systemId
        )
    }
}
