/*
 * Maps an account DTO offered for transactions to a SplitPaymentBankAccountModel. Unlike the
 * account detail mapping, it fills sequenceNumber and taxAccountNumber.
 */
package app.mapping2

import amount.AmountMapper
import app.mapping.resolveName
import app.sendmoney.models.SplitPaymentBankAccountModel
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO

internal fun PolandForTransactionAccountDTO.toPolandTransactionAccount() =
    SplitPaymentBankAccountModel(
        id = id,
        name = name.resolveName().orEmpty(),
        number = number.filter(Char::isDigit),
        availableFunds = AmountMapper.map(this.availableFunds),
        isDefault = this.defaultForPayments,
        accountType = this.accountDetails?.accountType ?: 0,
        sequenceNumber = this.accountDetails?.sequenceNumber ?: 0,
        systemId = this.systemId,
        taxAccountId = this.taxAccountId,
        taxAccountNumber = this.taxAccountNumber,
        currencyCode = this.currencyCode,
    )
