/*
 * Turns global history transaction results into AmountModel values, or null when the amount is
 * zero or the currency is empty, and also offers a subcategory lookup, date parsing and conversion
 * to display figures. Each public from method takes one amount and currency pair from a
 * transaction and checks it with isEmptyAmount. All of them except fromAmount also go through
 * toAmountModel, which negates debit values. An unparsable date string is logged and gives null
 * instead of throwing.
 */
package app.globalhistory.mapping

import androidx.compose.ui.graphics.Color
import app.common.view.currencyStyleOf
import app.common.view.toFiguresModel as toFiguresText
import app.globalhistory.GlobalHistoryTransactionResult
import app.history.ui.FiguresAmount
import app.logging4.Logger2 as Logger
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryDebitFlag
import util.extensions.logTag
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeParseException

open class GlobalHistoryAmountMapper {
    /**
     * Returns null when the amount is zero or the currency is empty. Otherwise a DEBIT flag flips
     * the sign, so 25.00 becomes -25.00, and any other flag keeps the value as it is.
     */
    private fun toAmountModel(
        amount: BigDecimal,
        currency: String,
        debitFlag: GlobalHistoryDebitFlag,
    ) = amount.takeUnless { isEmptyAmount(it, currency) }
        ?.let {
            AmountModel(
                value = it.takeIf { debitFlag == GlobalHistoryDebitFlag.DEBIT }?.negate() ?: it,
                currency = CurrencyModel.of(currency, "")
            )
        }

    /**
     * compareTo is used rather than equals, so 0 and 0.00, which differ only in scale, both count
     * as empty.
     */
    private fun isEmptyAmount(amount: BigDecimal, currency: String) =
        amount.compareTo(BigDecimal.ZERO) == 0 || currency.isEmpty()

    fun fromTransaction(transaction: GlobalHistoryTransactionResult): AmountModel? = with(transaction) {
        toAmountModel(amount, currency, debitFlag)
    }

    /**
     * Uses the balance unchanged under the transaction's main currency, with no sign change for
     * debits.
     */
    fun fromAmount(transaction: GlobalHistoryTransactionResult): AmountModel? = with(transaction) {
        balance.takeUnless { isEmptyAmount(balance, currency) }?.run {
            AmountModel(this, CurrencyModel.of(currency, ""))
        }
    }

    /**
     * The bill amount is turned into a BigDecimal through its string form. A missing bill currency
     * becomes an empty string, so the result is null.
     */
    fun fromDoubleAmount(transaction: GlobalHistoryTransactionResult): AmountModel? = transaction.amountBill?.let {
        toAmountModel(BigDecimal(it.toString()), transaction.currencyBill.orEmpty(), transaction.debitFlag)
    }

    fun fromOtherDoubleAmount(transaction: GlobalHistoryTransactionResult): AmountModel? =
        transaction.amountOther?.let {
            toAmountModel(BigDecimal(it.toString()), transaction.currencyOther.orEmpty(), transaction.debitFlag)
        }

    /**
     * Subcategory keys are strings, so the id is looked up by its decimal text, for example 12 as
     * "12". Gives null when the key is absent.
     */
    fun findSubcategory(subcategories: Map<String, String>, subcategoryId: Int) =
        subcategories[subcategoryId.toString()]

    fun isCreditTransaction(transaction: GlobalHistoryTransactionResult) =
        transaction.debitFlag == GlobalHistoryDebitFlag.CREDIT

    /**
     * LocalDate.parse expects the ISO local date format. Any other text is logged with its value
     * and yields null.
     */
    fun parseDate(stringDate: String) = try {
        LocalDate.parse(stringDate)
    } catch (e: DateTimeParseException) {
        Logger.logError(logTag(), "Exception when parsing $stringDate to LocalDate", e)
        null
    }

    /**
     * Converts AmountModel to FiguresAmount with the provided parameters.
     *
     * @param highlighted If true, applies highlighted styling to the amount
     * @param amountCharactersCustomColor Optional custom color for the amount characters
     * @return FiguresAmount containing the text representation, currency style, and styling parameters
     */
    fun AmountModel.toFiguresAmount(
        highlighted: Boolean = false,
        amountCharactersCustomColor: Color? = null,
    ): FiguresAmount = FiguresAmount(
        figuresData = toFiguresText(),
        currencyStyle = currency.currencyStyleOf(),
        highlighted = highlighted,
        amountCharactersCustomColor = amountCharactersCustomColor,
    )
}
