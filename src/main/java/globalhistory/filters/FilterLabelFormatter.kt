/*
 * Builds the text of filter chip labels. Amounts are formatted through AmountModel, either alone
 * or as a - b ranges. Dates are shown as the day, an optional lowercased short month and an
 * optional year, joined by spaces. amountRangeLabel and dateLabel only forward to amountRangeText
 * and dateText.
 */
package globalhistory.filters

import app.common.view.formatAmountText
import app.common.view.getDayOfMonth
import app.common.view.getYear
import app.datetime.shortMonthName
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.extension.isInteger
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale

internal object FilterLabelFormatter {

    fun amountRangeLabel(
        firstAmount: BigDecimal?,
        secondAmount: BigDecimal?
    ): String {
        return amountRangeText(
            firstAmount,
            secondAmount
        )
    }

    fun dateLabel(
        calendar: Calendar,
        timeManager: TimeManager,
        stringLoader: LocalizedStrings,
        includeMonth: Boolean,
        includeYear: Boolean
    ): String {
        return FilterLabelFormatter.dateText(
            calendar,
            timeManager,
            stringLoader,
            includeMonth,
            includeYear
        )
    }

    /**
     * Gives one amount, or two joined by a dash; a null first amount yields an empty string even
     * if the second is set.
     */
    fun amountRangeText(
        firstAmount: BigDecimal?,
        secondAmount: BigDecimal? = null
    ): String {
        return when {

            firstAmount != null && secondAmount == null -> {
                // The decimal-free format is chosen only when isInteger() holds for the amount.
                val type =
                    if (firstAmount.isInteger()) {
                        TypeFormat.WITHOUT_DECIMAL
                    } else {
                        TypeFormat.DEFAULT
                    }

                AmountModel(firstAmount)
                    .formatAmountText(
                        typeFormat = type
                    )
                    .toString()
            }

            firstAmount != null && secondAmount != null -> {

                val amount1 =
                    AmountModel(firstAmount)

                val amount2 =
                    AmountModel(secondAmount)

                // Both amounts share one format, so a range never mixes styles: any non-integer
                // side switches both to DEFAULT.
                val type =
                    if (
                        firstAmount.isInteger() &&
                        secondAmount.isInteger()
                    ) {
                        TypeFormat.WITHOUT_DECIMAL
                    } else {
                        TypeFormat.DEFAULT
                    }

                val formatted1 =
                    amount1.formatAmountText(type)

                val formatted2 =
                    amount2.formatAmountText(type)

                "$formatted1 - $formatted2"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Empty parts are dropped before joining, so day 7 with both flags false gives 7, and with
     * only the month flag gives 7 followed by the month name.
     */
    fun dateText(
        calendar: Calendar,
        timeManager: TimeManager,
        stringLoader: LocalizedStrings,
        includeMonth: Boolean = true,
        includeYear: Boolean = true
    ): String {

        val dayOfMonth =
            calendar.getDayOfMonth()
                .toString()

        val month =
            if (includeMonth) {
                // Lowercasing with Locale.ROOT keeps the result independent of the device's
                // default locale.
                timeManager.shortMonthName(
                    date = calendar.time,
                    stringLoader = stringLoader
                )
                    .toString()
                    .lowercase(Locale.ROOT)
            } else {
                ""
            }

        val year =
            if (includeYear) {
                calendar.getYear()
                    .toString()
            } else {
                ""
            }

        // The order is always day, month, year.
        return listOf(
            dayOfMonth,
            month,
            year
        )
            .filter {
                it.isNotEmpty()
            }
            .joinToString(" ")
    }
}
