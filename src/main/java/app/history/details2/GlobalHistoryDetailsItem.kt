/*
 * Holds the values describing one history entry as an immutable data class with no logic of its
 * own. Money appears in several forms: a FiguresAmount, a balance and conversion amounts as
 * AmountModel, and exchange rates as preformatted strings. Sender and recipient each carry a name,
 * an account, an account name and a brand-logo flag.
 */
package app.history.details2

import androidx.annotation.DrawableRes
import app.domain.transactions.Account2
import app.globalhistory.GlobalHistoryCardModel
import app.history.ui.BadgeData
import app.history.ui.FiguresAmount
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryDebitFlag

/**
 * Every non-nullable property, such as lp, debitFlag and extraActionData, must be supplied. Lint
 * expects categoryIconRes to be a drawable resource ID.
 */
data class GlobalHistoryDetailsItem(
    val lp: Long,
    val alias: String,
    val aliasContentDescription: String,
    val subcategory: String?,
    @DrawableRes val categoryIconRes: Int,
    val amount: FiguresAmount?,
    val balance: AmountModel?,
    val currencyCode: String,
    val conversionAmount: AmountModel?,
    val conversionAmountExtra: AmountModel?,
    val exchangeRate: String?,
    val exchangeRateExtra: String?,
    val transactionDate: String?,
    val bookingDate: String?,
    val title: String?,
    val cardNumber: String?,
    val debitFlag: GlobalHistoryDebitFlag,
    val transactionTypeDescription: String,
    val statusBadgeData: BadgeData?,
    val recipientName: String?,
    val recipientAccount: String?,
    val recipientAccountName: String?,
    val brandLogoVisibleForRecipientAccount: Boolean,
    val senderName: String?,
    val senderAccount: String?,
    val senderAccountName: String?,
    val brandLogoVisibleForSenderAccount: Boolean,
    val receiptId: String?,
    val extraActionData: ExtraActionData,
    val pdfButtonsVisible: Boolean,
    val accountModel: Account2?,
    val cardModel: GlobalHistoryCardModel?,
    val additionalInfo: String?,
)
