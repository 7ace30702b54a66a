/*
 * Maps an account DTO for transactions into SelveRiaBankAccountModel, with available funds passed
 * through AmountMapper.
 */
package app.transaction.domestic

import amount.AmountMapper
import app.mapping.resolveName
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import selveria.SelveRiaBankAccountModel

class ForTransactionAccountMapper {
    /**
     * A null resolved name becomes an empty string, the number keeps digits only ("PL61 1090"
     * gives "611090"), and a missing accountDetails leaves sequenceNumber and accountType null.
     */
    internal fun map(dto: PolandForTransactionAccountDTO): SelveRiaBankAccountModel =
        SelveRiaBankAccountModel(
            id = dto.id,
            name = dto.name.resolveName().orEmpty(),
            number = dto.number.filter(Char::isDigit),
            availableFunds = AmountMapper.map(dto.availableFunds),
            isDefault = dto.defaultForPayments,
            sequenceNumber = dto.accountDetails?.sequenceNumber,
            accountType = dto.accountDetails?.accountType,
            taxAccountNumber = dto.taxAccountNumber,
            systemId = dto.systemId
        )
}
