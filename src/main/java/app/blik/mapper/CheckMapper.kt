/*
 * Converts a server check DTO into the domain check model. Ticket fields are copied as they are,
 * and the full amount is built from the ticket's amount and currency. The used amount is set only
 * for realized tickets, and the status enum is converted by name.
 */
package app.blik.mapper

import app.logging4.Logger2.logAny
import blik2.BlikCheckModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.blik.domain.model.BlikCheckStatusModel
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckTicketStatusDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckTransactionDto
import util.extensions.logTag

class CheckMapper {

    private fun buildRealizedAmount(check: BlikCheckDto): AmountModel? =
        when (check.ticketData.status) {
            // Only a REALIZED ticket gets a used amount, taken from the transaction; every other
            // status gives null.
            BlikCheckTicketStatusDto.REALIZED ->
                buildAmount(check.transaction, check.ticketData.currency)
            else -> null
        }

    private fun buildAmount(transaction: BlikCheckTransactionDto, currency: String): AmountModel? {
        // A transaction without an amount also yields null rather than a zero amount.
        return transaction.amount?.let {
            AmountModel(it, CurrencyModel.of(currency, ""))
        }
    }

    private fun toStatusModel(status: BlikCheckTicketStatusDto): BlikCheckStatusModel =
        try {
            // Looks up the domain constant by the DTO constant's name, so a DTO status with no
            // same-named domain constant makes valueOf throw.
            BlikCheckStatusModel.valueOf(status.name)
        } catch (e: Exception) {
            logAny(status.logTag(), e)

            // A status that fails to convert is logged and becomes UNKNOWN instead of failing
            // map().
            BlikCheckStatusModel.UNKNOWN
        }

    fun map(blikCheckDto: BlikCheckDto): BlikCheckModel =
        BlikCheckModel(
            id = blikCheckDto.checkId,
            title = blikCheckDto.ticketData.name,
            number = blikCheckDto.ticketData.ticket,
            creationDate = blikCheckDto.ticketData.createTime,
            expirationDate = blikCheckDto.ticketData.expiryTime,
            amount = AmountModel(
                blikCheckDto.ticketData.amount,
                CurrencyModel.of(blikCheckDto.ticketData.currency, "")
            ),
            usedAmount = buildRealizedAmount(blikCheckDto),
            status = toStatusModel(blikCheckDto.ticketData.status)
        )

}
