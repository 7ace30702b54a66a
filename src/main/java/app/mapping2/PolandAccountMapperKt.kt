/*
 * Maps a Polish account detail DTO to a SplitPaymentBankAccountModel.
 */
package app.mapping2

import amount.AmountMapper
import app.sendmoney.models.SplitPaymentBankAccountModel
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountDetailDTO

internal fun PolandAccountDetailDTO.toPolandAccount(): SplitPaymentBankAccountModel = SplitPaymentBankAccountModel(
    id = id,
    name = name?.userDefined ?: name?.description.orEmpty(),
    number = number.filter(Char::isDigit),
    availableFunds = AmountMapper.map(availableFunds),
    isDefault = defaultForPayments,
    accountType = accountDetails?.accountType ?: 0,
    sequenceNumber = null,
    systemId = systemId,
    taxAccountId = taxAccountId,
    taxAccountNumber = null,
    currencyCode = currencyCode,
)
