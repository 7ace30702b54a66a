package app.transaction.domestic

import amount.resolveAmount
import app.mapping.resolveName
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import selveria.SelveRiaBankAccountModel

class ForTransactionAccountMapper {
    fun map(dto: PolandForTransactionAccountDTO): SelveRiaBankAccountModel =
        SelveRiaBankAccountModel(
            id = dto.id,
            name = dto.name.resolveName(),
            number = dto.number.filter(Char::isDigit),
            balance = dto.availableFunds.resolveAmount(),
            defaultForPayments = dto.defaultForPayments,
            sequenceNumber = dto.accountDetails?.sequenceNumber,
            accountType = dto.accountDetails?.accountType,
            taxAccountNumber = dto.taxAccountNumber,
            systemId = dto.systemId
        )
}
