/*
 * Builds the remote request for renaming a recurring-payment alias by copying the domain model's
 * alias type, alias, acquirer, merchant and new alias unchanged.
 */
package app.blik.mappers

import app.blik.recurring.ChangeRecurringPaymentAliasNameRequestModel
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.ChangeRecurringPaymentAliasNameRequestDto

fun ChangeRecurringPaymentAliasNameRequestModel.toChangeAliasNameRequestDto() =
    ChangeRecurringPaymentAliasNameRequestDto(
        aliasType = aliasType,
        alias = alias,
        acquirerId = acquirerId,
        merchantId = merchantId,
        newAlias = newAlias
    )
