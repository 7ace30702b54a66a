/*
 * Converts a transaction account DTO into the transfer bank account model.
 */
package app.poland.mapper

import app.mapping.resolveName
import amount.AmountMapper
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import transfer.IxteFenBankAccountModel as TransferBankAccountModel

class PolandAccountMapper {

    /**
     * Non-digits are removed from number, so "PL 12 34" becomes "1234". A null resolved name
     * becomes an empty string. Missing accountDetails leaves accountType and sequenceNumber null.
     */
    internal fun toAccount(dto: PolandForTransactionAccountDTO) = with(dto) {
        TransferBankAccountModel(
            id = id,
            name = name.resolveName().orEmpty(),
            number = number.filter { it.isDigit() },
            availableFunds = AmountMapper.map(availableFunds),
            isDefault = defaultForPayments,
            accountType = accountDetails?.accountType,
            sequenceNumber = accountDetails?.sequenceNumber
        )
    }

}
