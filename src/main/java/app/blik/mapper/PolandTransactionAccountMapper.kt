/*
 * Converts the account DTO used for Polish transactions into the BLIK bank account model,
 * resolving the display name, mapping available funds through AmountMapper and copying the
 * default-for-payments flag as isDefault.
 */
package app.blik.mapper

import amount.AmountMapper
import app.mapping.resolveName
import blik2.BlikBankAccountModel
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO

class PolandTransactionAccountMapper {

    /**
     * Internal, so callable only within this module; a null resolved name becomes an empty string.
     */
    internal fun toAccount(polandTransactionAccount: PolandForTransactionAccountDTO): BlikBankAccountModel {
        with(polandTransactionAccount) {
            // number keeps only digits, so "PL61 1090" becomes "611090". accountType and
            // sequenceNumber are null when accountDetails is absent.
            return BlikBankAccountModel(
                id = id,
                name = name.resolveName().orEmpty(),
                number = number.filter(Char::isDigit),
                availableFunds = AmountMapper.map(availableFunds),
                isDefault = defaultForPayments,
                accountType = accountDetails?.accountType,
                sequenceNumber = accountDetails?.sequenceNumber
            )
        }
    }
}
