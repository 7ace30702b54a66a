/*
 * Converts an account DTO from the transaction accounts service into the BelsaFenBankAccountModel
 * used by the transfer code.
 */
package app.transfer.mapping

import amount.AmountMapper
import elrara.BelsaFenBankAccountModel
import app.mapping.resolveName
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO

class TransactionAccountMapper {

    /**
     * Non-digits are dropped from the number, so "PL 12-34" becomes "1234"; a null resolved name
     * becomes empty, and type and sequence number are null when accountDetails is absent.
     */
    internal fun mapAccount(dto: PolandForTransactionAccountDTO): BelsaFenBankAccountModel {
        return BelsaFenBankAccountModel(
            id = dto.id,
            name = dto.name.resolveName().orEmpty(),
            number = dto.number.filter { it.isDigit() },
            availableFunds = AmountMapper.map(dto.availableFunds),
            isDefault = dto.defaultForPayments,
            accountType = dto.accountDetails?.accountType,
            sequenceNumber = dto.accountDetails?.sequenceNumber
        )
    }
}
