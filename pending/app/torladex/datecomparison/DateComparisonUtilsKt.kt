/*
 * Helpers for a screen that compares two date ranges of income or spending. A date-range picker is
 * built from a validator and an optional preselected range: the first range must end before
 * yesterday, and the second must start the day after the first range ends. Category totals from
 * both ranges are merged into sorted comparison rows, each with a label, icon path, color and
 * difference text. Popular dates sharing a name are paired into first and second ranges. The rest
 * are small formatting, sizing and view helpers.
 */
package app.torladex.datecomparison

import accessibility.toAnnotatedString
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.core.util.Pair
import app.common.view.addDays
import app.common.view.dpToRoundedPixels
import app.common.view.formatAmountText
import app.common.view.rotateView
import app.common.view.subtractDays
import app.common.view.toStringOrEmpty
import app.torladex.transactions.TransactionDetailsItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.calnono.one.domain.common.extension.remove
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel
import com.calnono.one.torladex.ui.feature.datecomparison.home.TorlaDexDateComparisonHomeViewModel
import com.calnono.one.torladex.ui.feature.datecomparison.home.TorlaDexDateComparisonHomeViewModel.DateRange
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import torladex.chart.CategoryItem
import torladex.theme.R
import sysafen.CategoriesResponse
import sysafen.DateRangeModel
import sysafen.TorlaDexCategory
import sysafen.TorlaDexDateRangesModel as TorlaDexDateRanges
import sysafen.TorlaDexPopularDateModel as TorlaDexPopularDate
import java.math.BigDecimal
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * Returns a range picker limited by createDateValidator. If the model holds a range for the chosen
 * DateRange, that range is preselected (see setPickerSelection). If there is no model or no such
 * range, the picker opens with no selection.
 */
fun createDateRangePicker(
    dateRange: DateRange,
    oldestDate: Date?,
    model: TorlaDexDateRanges?,
    titleResId: Int
): MaterialDatePicker<Pair<Long, Long>> {
    val dateValidator = createDateValidator(dateRange, oldestDate, model)
    val builder = MaterialDatePicker.Builder.dateRangePicker()
        .setTheme(R.style.ThemeOverlay_App_DatePicker)
        .setCalendarConstraints(CalendarConstraints.Builder().setValidator(dateValidator).build())
        .setTitleText(titleResId)
        .setNegativeButtonText(ResourceIds2.financial_health_date_range_picker_negative_button)
        .setPositiveButtonText(ResourceIds2.financial_health_date_range_picker_positive_button)

    when (dateRange) {
        DateRange.FIRST -> {
            model?.firstDateRange?.let {
                builder.setPickerSelection(it)
            }
        }

        DateRange.SECOND -> {
            model?.secondDateRange?.let {
                builder.setPickerSelection(it)
            }
        }
    }

    return builder.build()
}

/**
 * Returns totalExpenses as an unsigned percent of budget. For example, budget 200 and expenses -50
 * give abs(-0.25) * 100 = 25.0. Zero expenses return 0.0 before any division is done.
 */
fun calculatePercentage(budget: Double, totalExpenses: Double): Double {
    return if (abs(totalExpenses) > 0) {
        (abs(totalExpenses / budget) * 100)
    } else {
        0.0
    }
}

/**
 * Returns the title of the first category whose code matches, or the raw categoryID when the list
 * is null or has no match.
 */
fun getCategoryName(
    categories: List<TorlaDexCategory>?,
    categoryID: String
): String = categories?.firstOrNull { it.code == categoryID }?.title ?: categoryID

/**
 * Builds one row per category of the requested type. Rows come first from the first range's
 * categories, each compared with the same category in the second range. A category missing from
 * the second range is compared with zero in the first range's currency.
 */
fun buildCategoryComparisons(
    firstDateRangeCategories: CategoriesResponse?,
    secondDateRangeCategories: CategoriesResponse?,
    categories: List<TorlaDexCategory>?,
    torlaDexInfoRequestTypeModel: TorlaDexInfoRequestTypeModel,
    defaultCountryCode: String,
    stringLoader: app.resources5.LocalizedStrings
): List<TorlaDexDateComparisonHomeViewModel.CategoryData> =
    (firstDateRangeCategories?.categories
        ?.filter { it.type == torlaDexInfoRequestTypeModel }
        ?.map { category ->
            val compare = secondDateRangeCategories?.categories
                ?.firstOrNull { it.type == torlaDexInfoRequestTypeModel && it.category == category.category }
                ?.totalAmount
                ?: AmountModel(
                    BigDecimal.ZERO,
                    category.totalAmount.currency
                )

            // The category code is kept as is, so the final sort can still find the two special
            // codes.
            val categoryID = category.category
            // The result goes into the icon field, not the label.
            val icon = getLocalizedCategoryName(categories, defaultCountryCode, category.category)
            // The two special codes take their labels from string resources; every other code
            // takes its title from the category list.
            val label = when (categoryID) {
                "Otros_gastos" -> stringLoader.getString(ResourceIds2.otherExpensesCategory)
                "Otros_ingresos" -> stringLoader.getString(ResourceIds2.otherIncomeCategory)
                else -> getCategoryName(categories, category.category)
            }.toAnnotatedString()
            // The first range is the left amount, so first 100 and second 150 give the
            // negative-difference text.
            val differenceText = buildDifferenceText(
                category.totalAmount,
                compare,
                torlaDexInfoRequestTypeModel,
                stringLoader
            )
            val colorRGB = getCategoryColor(categories, category.category)

            TorlaDexDateComparisonHomeViewModel.CategoryData(
                icon = icon,
                category = categoryID,
                label = label,
                differenceText = differenceText,
                amount = category.totalAmount,
                comparedAmount = compare,
                color = colorRGB
            )
        }?.toMutableList() ?: mutableListOf())
        .apply {
            // Categories that only appear in the second date range
            secondDateRangeCategories?.categories
                ?.filter {
                    // The list is checked before any second-range rows are added, so this keeps
                    // only types that have no row from the first range yet.
                    it.type == torlaDexInfoRequestTypeModel &&
                        this.none { existingData -> existingData.category == it.category }
                }
                ?.forEach { newCategory ->
                    val categoryID = newCategory.category
                    val icon = getLocalizedCategoryName(categories, defaultCountryCode, newCategory.category)
                    val label = when (categoryID) {
                        "Otros_gastos" -> stringLoader.getString(ResourceIds2.otherExpensesCategory)
                        "Otros_ingresos" -> stringLoader.getString(ResourceIds2.otherIncomeCategory)
                        else -> getCategoryName(categories, newCategory.category)
                    }.toAnnotatedString()
                    // Categories found only in the second range show zero for the first range, in
                    // the second range's currency.
                    val amount = AmountModel(BigDecimal.ZERO, newCategory.totalAmount.currency)
                    val compareAmount = newCategory.totalAmount
                    val colorRGB = getCategoryColor(categories, newCategory.category)

                    add(
                        TorlaDexDateComparisonHomeViewModel.CategoryData(
                            icon = icon,
                            category = categoryID,
                            label = label,
                            differenceText = buildDifferenceText(
                                AmountModel(BigDecimal.ZERO, newCategory.totalAmount.currency),
                                compareAmount,
                                torlaDexInfoRequestTypeModel,
                                stringLoader
                            ),
                            amount = amount,
                            comparedAmount = compareAmount,
                            color = colorRGB
                        )
                    )
                }
        }
        .sortedBy { it.label.toString() }
        .sortedByDescending { it.amount.value.abs().subtract(it.comparedAmount.value.abs()).abs() }
        .sortedBy { it.category == "Otros_gastos" || it.category == "Otros_ingresos" }

/**
 * Finds the category by code and turns its style's primaryColor string into a Compose Color
 * through Android's parseColor.
 */
fun getCategoryColor(
    categories: List<TorlaDexCategory>?,
    categoryID: String
): Color = Color(
    android.graphics.Color.parseColor(
        categories?.firstOrNull { it.code == categoryID }?.style?.primaryColor.toStringOrEmpty()
    )
)

/**
 * Takes the matching category's style iconId and builds a path from it with categoryIconPath and
 * the country code.
 */
private fun getLocalizedCategoryName(
    categories: List<TorlaDexCategory>?,
    countryCode: String,
    categoryID: String
): String = categories?.firstOrNull { it.code == categoryID }?.style?.iconId
    .toStringOrEmpty()
    .categoryIconPath(countryCode).toString()

/**
 * Compares leftAmount with rightAmount and picks the text for their type. Left smaller gives the
 * negative text, equal gives the no-difference label, and left larger gives the positive text. The
 * gap is formatted at three-quarters scale and put into the chosen text.
 */
fun buildDifferenceText(
    leftAmount: AmountModel,
    rightAmount: AmountModel,
    type: TorlaDexInfoRequestTypeModel,
    stringLoader: LocalizedStrings
): AnnotatedString {
    val difference = rightAmount.remove(leftAmount, true).formatAmountText(
        scale = TypeScale.THREE_QUARTERS_SCALED
    )

    // BigDecimal.compareTo ignores scale, so 5.0 and 5.00 count as equal and get the no-difference
    // label.
    return when (leftAmount.value.compareTo(rightAmount.value)) {
        -1 -> getNegativeDifferenceText(type, stringLoader, difference)
        0 -> getDifferenceLabel(type, stringLoader)
        1 -> getPositiveDifferenceText(type, stringLoader, difference)
        else -> ""
    }.toAnnotatedString()
}

/**
 * Only INCOME and SPENT have text; any other type yields an empty string.
 */
private fun getDifferenceLabel(
    type: TorlaDexInfoRequestTypeModel,
    stringLoader: LocalizedStrings
): CharSequence = when (type) {
    TorlaDexInfoRequestTypeModel.INCOME -> stringLoader.getString(ResourceIds2.incomeNoDifference)
    TorlaDexInfoRequestTypeModel.SPENT -> stringLoader.getString(ResourceIds2.spentNoDifference)
    else -> ""
}

/**
 * Used when the first amount is smaller than the second; the formatted gap fills the value slot of
 * the string.
 */
private fun getNegativeDifferenceText(
    type: TorlaDexInfoRequestTypeModel,
    stringLoader: LocalizedStrings,
    diffAmount: CharSequence
): CharSequence = when (type) {
    TorlaDexInfoRequestTypeModel.INCOME -> stringLoader.formatString(
        ResourceIds2.incomeNegativeDifference,
        StringReplacement.forValue().withText(diffAmount)
    )

    TorlaDexInfoRequestTypeModel.SPENT -> stringLoader.formatString(
        ResourceIds2.spentNegativeDifference,
        StringReplacement.forValue().withText(diffAmount)
    )

    else -> ""
}

/**
 * Used when the first amount is larger than the second; only INCOME and SPENT have text.
 */
private fun getPositiveDifferenceText(
    type: TorlaDexInfoRequestTypeModel,
    stringLoader: LocalizedStrings,
    diffAmount: CharSequence
): CharSequence = when (type) {
    TorlaDexInfoRequestTypeModel.INCOME -> stringLoader.formatString(
        ResourceIds2.incomePositiveDifference,
        StringReplacement.forValue().withText(diffAmount)
    )

    TorlaDexInfoRequestTypeModel.SPENT -> stringLoader.formatString(
        ResourceIds2.spentPositiveDifference,
        StringReplacement.forValue().withText(diffAmount)
    )

    else -> ""
}

/**
 * Joins a lower and an upper bound with allOf, so a day must pass both. For FIRST, days run from
 * oldestDate up to one day before now. For SECOND, days run from the day after the first range's
 * toDate up to now.
 */
fun createDateValidator(
    dateRange: DateRange,
    oldestDate: Date?,
    model: TorlaDexDateRanges?
): CalendarConstraints.DateValidator {
    val startValidator = when (dateRange) {
        DateRange.FIRST -> oldestDate?.let {
            DateValidatorPointForward.from(it.time)
        }

        // Starting one day after the first range ends keeps the two ranges from overlapping.
        DateRange.SECOND -> model?.firstDateRange
            ?.toDate
            ?.let { DateValidatorPointForward.from(it.addDays(1).time) }
    }
    val endValidator = when (dateRange) {
        DateRange.FIRST -> DateValidatorPointBackward.before(
            Calendar.getInstance().time.subtractDays(1).time
        )

        DateRange.SECOND -> DateValidatorPointBackward.before(
            Calendar.getInstance().timeInMillis
        )
    }

    return CompositeDateValidator.allOf(
        listOf(
            startValidator,
            endValidator
        )
    )
}

/**
 * Moves both ends forward by one calendar day, then sets each to local midnight. For example, a
 * fromDate at 22:00 becomes 00:00 on the next day. The result is passed to the picker as its
 * selection in epoch milliseconds.
 */
private fun MaterialDatePicker.Builder<Pair<Long, Long>>.setPickerSelection(dateRange: sysafen.DateRangeModel) {
    val calFrom = Calendar.getInstance().apply {
        time = dateRange.fromDate
        add(Calendar.DAY_OF_YEAR, 1)
    }.truncateTime().timeInMillis

    val calTo = Calendar.getInstance().apply {
        time = dateRange.toDate
        add(Calendar.DAY_OF_YEAR, 1)
    }.truncateTime().timeInMillis

    setSelection(Pair(calFrom, calTo))
}

/**
 * For each distinct name, in the order names first appear, sorts that name's entries by code and
 * pairs each one with the next. Entries with codes A, B and C give (A, B) and (B, C). A name with
 * a single entry gives no pair. The icon and name of each pair come from its earlier entry.
 */
fun List<TorlaDexPopularDate>.groupCategoryComparisons(): List<TorlaDexDateRanges> {
    val popularDates: MutableList<TorlaDexDateRanges> = mutableListOf()
    val distinctNames = getDistinctNames()

    for (name in distinctNames) {
        val ranges = filter {
            name == it.name
        }.sortedBy { it.code }

        for ((i, indexedDateRange) in ranges.withIndex()) {
            val iconCode = indexedDateRange.icon.dateComparisonIconPath()
            if (ranges.size > i + 1) {
                val candidate = ranges[i + 1]
                popularDates.add(
                    TorlaDexDateRanges(
                        firstDateRange = DateRangeModel(
                            fromDate = indexedDateRange.dateRange.fromDate,
                            toDate = indexedDateRange.dateRange.toDate
                        ),
                        secondDateRange = DateRangeModel(
                            fromDate = candidate.dateRange.fromDate,
                            toDate = candidate.dateRange.toDate
                        ),
                        icon = iconCode.toString(),
                        name = indexedDateRange.name
                    )
                )
            }
        }
    }

    return popularDates
}

/**
 * HashSet.add returns true only the first time a name is seen, so each name is kept once, in the
 * order it first appears.
 */
fun List<TorlaDexPopularDate>.getDistinctNames(): List<String> {
    val seen = HashSet<String>()
    return filter { seen.add(it.name) }.map { it.name }
}

/**
 * Formats as the day number, the full month name and the year. The month name comes from the
 * default locale's DateFormatSymbols, which are indexed directly by Calendar's zero-based MONTH.
 */
fun Date.formatDate(): CharSequence = Calendar.getInstance().run {
    time = this@formatDate
    "${get(Calendar.DAY_OF_MONTH)} ${
        DateFormatSymbols().months[get(
            Calendar.MONTH
        )]
    } ${get(Calendar.YEAR)}"
}

/**
 * Adds up the item values and labels the total with the given currency. The items' own currencies
 * are not checked. An empty list returns zero, because reduce would throw on it.
 */
fun List<CategoryItem.CategoryBase>.sumAmounts(currencyModel: CurrencyModel): AmountModel {
    if (isEmpty()) {
        return AmountModel(BigDecimal.ZERO, currencyModel)
    }

    val amounts = map { it.totalAmount.value }
    val totalAmount = amounts.reduce { acc, nextAmount ->
        acc.add(nextAmount)
    }

    return AmountModel(totalAmount, currencyModel)
}

/**
 * Returns 0 for both a null list and an empty list; otherwise returns the list's size.
 */
fun <T> List<T>?.safeSize(): Int {
    if (this?.isEmpty() == true) {
        return 0
    }

    return this?.size ?: 0
}

/**
 * Changes the receiver in place and returns it, keeping the date but setting the time to midnight.
 */
fun Calendar.truncateTime() = apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * The flag is flipped first, so rotateView gets the new state along with a 180-degree angle.
 */
fun View.toggleActivatedRotation() {
    isActivated = !isActivated
    this.rotateView(isActivated, 180f)
}

/**
 * Turns the dp sizes into rounded pixel sizes and scales with filtering turned on.
 */
fun Resources.scaleBitmap(bitmap: Bitmap, toWidth: Int, toHeight: Int): Bitmap =
    Bitmap.createScaledBitmap(
        bitmap,
        dpToRoundedPixels(toWidth),
        dpToRoundedPixels(toHeight),
        true
    )

/**
 * Builds a plain-text summary with one labelled line per field, each ending in a newline. The
 * amount is shown with its currency symbol.
 */
fun TransactionDetailsItem.buildAccountSummary(
    shortedIban: String,
    transactionDate: String,
    stringLoader: LocalizedStrings
): String = buildString {
    append("${stringLoader.getString(ResourceIds2.summaryTitleLabel)} ${this@buildAccountSummary.title}\n")
    append("${stringLoader.getString(ResourceIds2.summaryAmountLabel)} ${
        this@buildAccountSummary.transactionAmount.formatAmountText(
            TypeFormat.DEFAULT,
            CurrencyFormat.SYMBOL
        )
    }\n")
    append("${stringLoader.getString(ResourceIds2.summaryAccountLabel)} $shortedIban\n")
    // The category and subcategory lines are written only when those values are present.
    this@buildAccountSummary.category?.let {
        append("${stringLoader.getString(ResourceIds2.summaryCategoryLabel)} ${it.title}\n")
    }
    this@buildAccountSummary.subCategory?.let {
        append("${stringLoader.getString(ResourceIds2.summarySubcategoryLabel)} ${it.title}\n")
    }
    append("${stringLoader.getString(ResourceIds2.summaryDateLabel)} $transactionDate\n")
}
