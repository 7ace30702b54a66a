/*
 * Holds a transfer's amount, debit account name and number, recipient name, title, phone number
 * and transfer date.
 */
package blik2

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class CyveRenModel(
    val amount: AmountModel,
    val debitAccountName: String,
    val debitAccountNumber: String,
    val recipientName: String,
    val title: String,
    val phoneNumber: String,
    val transferDate: Date
)
