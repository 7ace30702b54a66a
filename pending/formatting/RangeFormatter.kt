/*
 * Builds localized accessibility text for amount and date filter ranges as extensions on the
 * String companion. Each function picks a string resource by which bounds are present and fills it
 * with StringReplacement values. Amounts pass through formatAmountText on an AmountModel, and
 * dates pass through formatDateText after being set to midnight. A null result means there is no
 * range to describe.
 */
package formatting

import app.common.view.formatAmountText
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.manager.datetime.DatePattern
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.strings.StringReplacement
import java.math.BigDecimal
import java.util.Calendar
import util.extensions.toMidnightDate

/**
 * Chooses one of three templates. When both bounds are given it uses input_2; with only the lower
 * bound it uses input_1; with only the upper bound it uses input_3; with neither it returns null.
 * For example, valueFrom "10" with valueTo null gives the input_1 template with a single formatted
 * amount.
 */
fun String.Companion.formatAmountRange(
    valueFrom: String?,
    valueTo: String?,
    stringLoader: LocalizedStrings,
    currency: CurrencyModel
): CharSequence? {
    return when {
        valueFrom != null && valueTo != null -> {
            stringLoader.formatString(
                resId = ResourceIds2.accessibility_filter_input_2,
                amountReplacement(valueFrom, currency),
                amountReplacement(valueTo, currency)
            )
        }
        valueFrom != null -> {
            stringLoader.formatString(
                ResourceIds2.accessibility_filter_input_1,
                amountReplacement(valueFrom, currency)
            )
        }
        valueTo != null -> {
            stringLoader.formatString(
                ResourceIds2.accessibility_filter_input_3,
                amountReplacement(valueTo, currency)
            )
        }
        else -> null
    }
}

/**
 * The value is parsed with BigDecimal, so a string that is not a plain decimal number throws
 * NumberFormatException before any text is built.
 */
private fun amountReplacement(value: String, currency: CurrencyModel): StringReplacement =
    StringReplacement.forValue().withText(formatAmountText(AmountModel(BigDecimal(value), currency)))

/**
 * Unlike the amount variant, this needs both dates; if either one is null the result is null
 * rather than a one-sided template.
 */
fun String.Companion.formatDateRange(
    dateFrom: Calendar?,
    dateTo: Calendar?,
    timeManager: TimeManager,
    stringLoader: LocalizedStrings,
    datePattern: DatePattern = TimeManager.TimeFormat.DD_MMM_YYYY
): CharSequence? {
    return when {
        // Each date is moved to midnight before formatting, and every '.' character is removed
        // from the formatted text before it goes into the template.
        dateFrom != null && dateTo != null -> {
            stringLoader.formatString(
                ResourceIds2.accessibility_filter_input_4,
                StringReplacement.forDate().withText(
                    formatDateText(
                        timeManager = timeManager,
                        date = dateFrom.toMidnightDate(),
                        pattern = datePattern,
                        stringLoader = stringLoader
                    ).replace(".", "")
                ),
                StringReplacement.forDate().withText(
                    formatDateText(
                        timeManager = timeManager,
                        date = dateTo.toMidnightDate(),
                        pattern = datePattern,
                        stringLoader = stringLoader
                    ).replace(".", "")
                )
            )
        }
        else -> null
    }
}
