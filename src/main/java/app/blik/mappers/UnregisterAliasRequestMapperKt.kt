/*
 * Builds the remote unregister request for a recurring-payment alias by copying acquirer, merchant
 * and alias from the domain model.
 */
package app.blik.mappers

import app.blik.recurring.UnregisterRecurringPaymentAliasRequestModel
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.UnregisterRecurringPaymentAliasRequestDto

fun UnregisterRecurringPaymentAliasRequestModel.toUnregisterAliasRequestDto() =
    UnregisterRecurringPaymentAliasRequestDto(
        acquirerId = acquirerId,
        merchantId = merchantId,
        alias = alias
    )
