/*
 * Turns account transaction details into display text. Dates go through TimeManager.formatDateText
 * in the DD7MM7YYYY format, amounts go through formatAmountText, and a localized label from
 * LocalizedStrings is put in front, separated by one space. TransactionFormatterImpl holds no
 * fields, so each method depends only on its arguments and the calls can come in any order.
 */
package app.accounts.decorator

import app.accounttransaction.items.AccountTransactionDetailsSimpleItem
import app.common.view.formatAmountText
import app.datetime.formatDateText
import injection.config.AppScope
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeScale
import com.squareup.anvil.annotations.ContributesBinding
import java.math.BigDecimal
import java.util.Date

interface TransactionFormatter {

    fun formatDate(date: Date): String?

    fun formatAmount(amount: AmountModel?): CharSequence?

    fun formatOperationDate(
        stringLoader: LocalizedStrings,
        operationDate: Date,
        timeManager: TimeManager
    ): String

    fun formatAmountWithLabel(stringLoader: LocalizedStrings, amount: AmountModel): String

    fun formatItem(item: AccountTransactionDetailsSimpleItem): String

    fun formatValueDate(stringLoader: LocalizedStrings, valueDate: Date, timeManager: TimeManager): String

    fun formatEmptyDate(date: Date): String?

    fun formatPeriodRange(stringLoader: LocalizedStrings): String

    /**
     * Anvil binds this class as the AppScope implementation of TransactionFormatter, and the
     * annotation scopes it to AppScope. It has no injected constructor, so
     * TransactionFormatterProvider is what creates instances.
     */
    @ContributesBinding(AppScope::class)
    @AppScope
    class TransactionFormatterImpl : TransactionFormatter {

        override fun formatDate(date: Date): String? {
            return null
        }

        /**
         * compareTo is used instead of equals so that the scale is ignored. For example, 0.00 and
         * 0 both count as zero and give null, while 0.01 is formatted.
         */
        override fun formatAmount(amount: AmountModel?): CharSequence? {
            // A zero amount is treated the same as a missing one
            return amount?.takeIf { it.value.compareTo(BigDecimal.ZERO) != 0 }
                ?.let {
                    it.formatAmountText()
                }
        }

        override fun formatOperationDate(
            stringLoader: LocalizedStrings,
            operationDate: Date,
            timeManager: TimeManager
        ): String {
            // formatValueDate formats its date the same way, with the same pattern and loader. The
            // two methods differ only in the label resource placed in front.
            val timeString = timeManager.formatDateText(
                date = operationDate,
                output = TimeManager.TimeFormat.DD7MM7YYYY,
                stringLoader = stringLoader
            )

            return "${stringLoader.getString(ResourceIds2.operationDateLabel)} $timeString"
        }

        override fun formatAmountWithLabel(stringLoader: LocalizedStrings, amount: AmountModel): String {
            // The amount here cannot be null, and it is formatted with TypeScale.HALF_SCALED.
            // formatAmount passes no typeScale and also drops zero values.
            return "${stringLoader.getString(ResourceIds2.amountLabel)} ${amount.formatAmountText(typeScale = TypeScale.HALF_SCALED)}"
        }

        override fun formatItem(item: AccountTransactionDetailsSimpleItem): String {
            // Joins shareTitle and value with one space and looks up no label.
            return "${item.shareTitle} ${item.value}"
        }

        override fun formatValueDate(stringLoader: LocalizedStrings, valueDate: Date, timeManager: TimeManager): String {
            val timeString = timeManager.formatDateText(
                date = valueDate,
                output = TimeManager.TimeFormat.DD7MM7YYYY,
                stringLoader = stringLoader
            )

            return "${stringLoader.getString(ResourceIds2.valueDateLabel)} $timeString"
        }

        override fun formatEmptyDate(date: Date): String? {
            return null
        }

        override fun formatPeriodRange(stringLoader: LocalizedStrings): String {
            // The text comes only from two localized labels joined by a space, because this method
            // takes no date arguments.
            val dateFrom = stringLoader.getString(ResourceIds2.valueDateLabel)
            val dateTo = stringLoader.getString(ResourceIds2.periodRangeLabel)
            return "$dateFrom $dateTo"
        }
    }
}
