/*
 * Turns a BLIK transaction into one string made of its merchant id, amount and formatted time. The
 * injected TimeManager is the only state, and it is used only to format the time.
 */
package blik5

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty

/**
 * Reusable use case to parse a [BlikTransactionModel] to string.
 */
class BlikTransactionFormatter(private val timeManager: TimeManager) {

    private fun formatTime(transaction: BlikTransactionModel): String {
        return timeManager.formatDateOrEmpty(
            transaction.time,
            TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS
        )
    }

    fun formatTransaction(transaction: BlikTransactionModel): String {
        val merchantPart = transaction.merchantId.orEmpty()
        val amountPart = transaction.amount.toPlainString()
        val formattedTime = formatTime(transaction)
        // Parts are joined with no separator, so merchant "M1" and amount 10.50 give "M110.50"
        // followed by the time text; a null merchant id makes the string start with the amount.
        return merchantPart + amountPart.plus(formattedTime)
    }
}
