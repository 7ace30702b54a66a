package app.blik.mapper

import app.mapping.amount.toAmountModel
import app.mapping.resolveName
import blik2.BlikBankAccountModel
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO

class PolandTransactionAccountMapper {

    fun toAccount(polandTransactionAccount: PolandForTransactionAccountDTO): BlikBankAccountModel {
        with(polandTransactionAccount) {
            // iban keeps only digits, so "PL61 1090" becomes "611090". accountType and
            // sequenceNumber are null when accountDetails is absent.
            return BlikBankAccountModel(
                id = id,
                nickname = name.resolveName(),
                iban = number.filter(Char::isDigit),
                amount = availableFunds.toAmountModel(),
                isFavourite = defaultForPayments,
                accountType = accountDetails?.accountType,
                sequenceNumber = accountDetails?.sequenceNumber
            )
        }
    }
}
