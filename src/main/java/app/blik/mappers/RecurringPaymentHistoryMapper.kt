/*
 * Turns one remote recurring-payment history transaction into its display model. It derives an
 * icon code and a title from the merchant data, and parses the transaction time with the injected
 * TimeManager.
 */
package app.blik.mappers

import app.blik.recurring.RecurringPaymentHistoryTransactionModel
import app.blik4.toMerchantCode
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.RecurringPaymentHistoryTransactionDto

class RecurringPaymentHistoryMapper(
    private val timeManager: TimeManager
) {

    fun mapHistory(
        historyDto: RecurringPaymentHistoryTransactionDto
    ): RecurringPaymentHistoryTransactionModel {
        val trnId = historyDto.trnId
        val merchantCode = toMerchantCode(
            merchantShortName = historyDto.merchant.shortName,
            merchantName = historyDto.merchant.name
        )
        // The title is the first non-blank value among goodsLine4, merchant short name and
        // merchant name, or an empty string when all are blank.
        val merchantName = listOf(
            historyDto.goodsLine4,
            historyDto.merchant.shortName,
            historyDto.merchant.name
        )
            .firstOrNull { it.isNullOrBlank().not() }
            ?: ""
        val amount = historyDto.amount
        // The DTO's date goes unchanged into the model's date, while its time string is parsed
        // into the model's time. An unparseable time becomes null rather than making the mapping
        // fail.
        val month = historyDto.date
        val date = timeManager.parseDate(
            input = historyDto.time,
            format = TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS
        )
        return RecurringPaymentHistoryTransactionModel(
            id = trnId,
            iconName = merchantCode,
            title = merchantName,
            amount = amount,
            date = month,
            time = date
        )
    }
}
