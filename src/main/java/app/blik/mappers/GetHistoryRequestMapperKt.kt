/*
 * Turns the domain request for a recurring payment's history into its remote DTO, copying alias,
 * acquirer, merchant and state as they are.
 */
package app.blik.mappers

import app.blik.recurring.GetRecurringPaymentHistoryRequestModel
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.GetRecurringPaymentHistoryRequestDto

fun GetRecurringPaymentHistoryRequestModel.toGetHistoryRequestDto() =
    GetRecurringPaymentHistoryRequestDto(
        alias = alias,
        acquirerId = acquirerId,
        merchantId = merchantId,
        state = state
    )
