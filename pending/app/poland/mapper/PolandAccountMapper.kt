package app.poland.mapper

import app.mapping.resolveName
import app.mapping.toAmountModel
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import transfer.IxteFenBankAccountModel as TransferBankAccountModel

class PolandAccountMapper {

    fun toAccount(dto: PolandForTransactionAccountDTO) = with(dto) {
        // Only digits of the account number are kept, so "12 3456-7" becomes "1234567".
        TransferBankAccountModel(
            id = id,
            name = name.resolveName(),
            accountNumber = number.filter { it.isDigit() },
            balance = availableFunds.toAmountModel(),
            isDefault = defaultForPayments,
            accountType = accountDetails?.accountType,
            sequenceNumber = accountDetails?.sequenceNumber
        )
    }

}
