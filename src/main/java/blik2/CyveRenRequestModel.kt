/*
 * Transfer input with amount, debit account model, credit account number, recipient, title, phone,
 * internal flag and username.
 */
package blik2

import com.calnono.one.domain.model.common.AmountModel

data class CyveRenRequestModel(
    val amount: AmountModel,
    val debitAccount: BlikBankAccountModel,
    val creditAccountNumber: String,
    val recipientName: String,
    val title: String,
    val phoneNumber: String,
    val isTransferInternal: Boolean,
    val username: String
)
