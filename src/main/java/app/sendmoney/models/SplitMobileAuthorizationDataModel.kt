/*
 * Holds the data for a split-payment mobile authorization: credit and debit amounts and accounts,
 * title, user, transfer type and flags.
 */
package app.sendmoney.models

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.enum_.TransferType
import java.util.Date

/**
 * Only the date is nullable, and every other field must be given.
 */
data class SplitMobileAuthorizationDataModel(
    val creditAmountData: AmountModel,
    val debitAmountData: AmountModel,
    val debitAccountData: SplitPaymentBankAccountModel,
    val creditAccountData: SplitPaymentBankAccountModel,
    val title: String,
    val date: Date?,
    val username: String,
    val transferType: TransferType,
    val isTrusted: Boolean,
    val scaSkipped: Boolean
)
