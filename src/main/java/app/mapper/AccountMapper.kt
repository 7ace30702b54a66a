/*
 * Maps backend transaction accounts to BLIK account models, one per entry and in the same order.
 */
package app.mapper

import blik.domain.BlikBankAccountModel
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO

/**
 * A user-defined name wins unless it is null or blank; otherwise the description is used, or an
 * empty string if that is null. Type and sequence number are null when account details are absent.
 */
internal fun List<PolandForTransactionAccountDTO>.toAccounts(): List<BlikBankAccountModel> {
    return map { dto ->
        BlikBankAccountModel(
            id = dto.id,
            name = dto.name.userDefined.takeUnless { it.isNullOrBlank() } ?: dto.name.description.orEmpty(),
            number = dto.number,
            type = dto.accountDetails?.accountType,
            sequenceNumber = dto.accountDetails?.sequenceNumber,
            isDefault = dto.defaultForPayments,
            availableFunds = dto.availableFunds.value,
            currencyCode = dto.availableFunds.currencyCode.code
        )
    }
}
