/*
 * Holds one scheduled transfer record and exposes it through the Transaction interface. Subject
 * becomes the title, transactionDate the date and transferId the description, so anything reading
 * Transaction sees these fields under the shared names.
 */
package app.transfer.data

import app.transfer.domain.Account
import app.domain.transactions.Transaction
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.model.scheduled.PolandMelmeRenType
import java.util.Date

data class PolandMelmeRenModel(
    override val type: PolandMelmeRenType,
    val transferId: String,
    val transactionDate: Date,
    val subject: String?,
    override val amount: AmountModel,
    val fromAccount: Account,
    val toAccount: PolandMelmeRenAccountModel,
    val isTrusted: Boolean,
    val splitPayment: SplitPaymentModel?,
    val transferKey: TransferKey
) : Transaction {
    override val title: String?
        get() = subject

    override val date: Date
        get() = transactionDate

    override val description: String
        get() = transferId

    override val sourceAccount: PolandMelmeRenAccountModel
        get() = toAccount

    override val targetAccount: Account
        get() = fromAccount

    /**
     * TransferKey pairs a numeric id with a date that is kept as a String rather than a Date,
     * unlike transactionDate.
     */
    data class TransferKey(val id: Int, val date: String)
}
