/*
 * Builds the localized strings and layout values for a date comparison screen from date ranges and
 * amounts. Date ranges become "from–to" text through string resources and a DateFormatter. Two
 * amounts become a label that names the larger side and gives their absolute difference, with
 * separate wording for income and expenses. Card heights are matched to the taller card. Lists of
 * saved date range pairs are mapped into FrequentDatesItem entries, and the formatting helpers
 * defined here are reused for their text and accessibility descriptions.
 */
package app.torladex.datecomparison

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.common.view.formatAmountWithScale
import app.resources5.ResourceIds2
import app.resourceids2.Drawables
import app.feature.common.DateFormatter
import app.ui.popular.FrequentDatesItem
import app.ui.wrapper.FlameImage
import accessibility.toAnnotatedString
import com.calnono.one.domain.common.extension.remove
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.ui.feature.datecomparison.home.TorlaDexDateComparisonHomeViewModel.ComparisonType
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import sysafen.DateRangeModel
import sysafen.TorlaDexDateRangesModel as TorlaDexDateRanges

@Composable
@ReadOnlyComposable
fun getFormatDateRange(
    dateRange: DateRangeModel,
    @StringRes resId: Int,
    dateFormatter: DateFormatter,
    timeManager: TimeManager,
): AnnotatedString {
    // The resource string takes two value replacements in order: the formatted start date, then
    // the formatted end date.
    val formattedDateRange = StringLoader.getString(
        resId,
        arrayOf(StringReplacement.value().setValue(
            dateFormatter.formatDate(dateRange.fromDate),
        ),
        StringReplacement.value().setValue(
            dateFormatter.formatDate(dateRange.toDate),
        )),
    )

    return formattedDateRange.toAnnotatedString()
}

/**
 * Used when the left amount is larger. The difference is passed in already formatted, and the type
 * only selects between the income and expenses wording.
 */
@Composable
@ReadOnlyComposable
private fun getLeftAmountHigherLabel(
    type: ComparisonType,
    substract: CharSequence,
): AnnotatedString = when (type) {
    ComparisonType.INCOME -> StringLoader.getString(
        ResourceIds2.financial_health_date_comparison_title_comparison_left_amount_higher,
        arrayOf(StringReplacement.value().setValue(substract)),
    )

    ComparisonType.EXPENSES -> StringLoader.getString(
        ResourceIds2.financial_health_date_comparison_title_comparison_left_amount_expenses_higher,
        arrayOf(StringReplacement.value().setValue(substract)),
    )
}

/**
 * No difference is shown here, because the amounts are equal.
 */
@Composable
@ReadOnlyComposable
private fun getEqualAmountLabel(type: ComparisonType): AnnotatedString = when (type) {
    ComparisonType.INCOME -> StringLoader.getString(ResourceIds2.financial_health_date_comparison_title_comparison_equal_amount)
    ComparisonType.EXPENSES -> StringLoader.getString(ResourceIds2.financial_health_date_comparison_title_comparison_equal_amount_expenses)
}

/**
 * Mirrors the left-higher helper for the case where the right amount is larger.
 */
@Composable
@ReadOnlyComposable
private fun getRightAmountHigherLabel(
    type: ComparisonType,
    substract: CharSequence,
): AnnotatedString = when (type) {
    ComparisonType.INCOME -> StringLoader.getString(
        ResourceIds2.financial_health_date_comparison_title_comparison_right_amount_higher,
        arrayOf(StringReplacement.value().setValue(substract)),
    )

    ComparisonType.EXPENSES -> StringLoader.getString(
        ResourceIds2.financial_health_date_comparison_title_comparison_right_amount_expenses_higher,
        arrayOf(StringReplacement.value().setValue(substract)),
    )
}

@Composable
@ReadOnlyComposable
fun getComparisonLabel(
    leftAmount: AmountModel,
    rightAmount: AmountModel,
    type: ComparisonType,
): AnnotatedString {
    // Absolute difference of the two amounts, so it is never negative whichever side is larger.
    // For example, left 100 and right 150 give 50, formatted at three-quarter scale.
    val substract = rightAmount.remove(leftAmount, isAbsolute = true)
        .formatAmountWithScale(scale = TypeScale.THREE_QUARTERS_SCALED)

    // Only a comparison result of exactly -1, 0 or 1 selects a label; any other result returns an
    // empty string. With left 100 and right 150 the result is -1, so the right-higher label shows
    // 50.
    return when (leftAmount.value.compareTo(rightAmount.value)) {
        -1 -> getRightAmountHigherLabel(type, substract)
        0 -> getEqualAmountLabel(type)
        1 -> getLeftAmountHigherLabel(type, substract)
        else -> AnnotatedString("")
    }
}

/**
 * Takes two measured card heights in pixels and returns one modifier, so that both cards can share
 * the taller height.
 */
@Composable
internal fun setCardHeight(
    height1: Int,
    height2: Int,
): Modifier = when {
    // A height of zero on either card falls back to wrapping the content instead of forcing a
    // fixed size.
    height1 == 0 || height2 == 0 -> Modifier.wrapContentSize()
    else -> {
        // Heights are given in pixels; convert the larger one to dp
        val currentDensity = LocalDensity.current.density
        // For example, heights of 300 and 450 px at density 2.0 give 450 / 2.0 = 225 dp.
        val maxHeight = maxOf(height1, height2) / currentDensity
        Modifier.height(maxHeight.dp)
    }
}

/**
 * Maps each saved pair of date ranges to a list item. Missing names become empty titles, and a
 * missing icon URL falls back to the default drawable.
 */
@Composable
@ReadOnlyComposable
fun List<TorlaDexDateRanges>.toFrequentsDatesItemList(
    dateFormatter: DateFormatter,
    timeManager: TimeManager,
): List<FrequentDatesItem> = map { item ->
    FrequentDatesItem(
        title = item.name.orEmpty(),
        firstDateRange = item.firstDateRange?.let {
            // Both ranges use the same range-format resource as getFormatDateRange.
            getFormatDateRange(
                it,
                ResourceIds2.financial_health_text_date_range_format,
                dateFormatter,
                timeManager,
            )
        }.toString(),
        secondDateRange = item.secondDateRange?.let {
            getFormatDateRange(
                it,
                ResourceIds2.financial_health_text_date_range_format,
                dateFormatter,
                timeManager,
            )
        }.toString(),
        icon = item.iconUrl?.let { ImageLoader.painterFromUrl(it, ImageManager.ResType.URL_RELATIVE) }
            ?: FlameImage.Resource(
                Drawables.default_icon,
            ),
        contentDescription = "buttonCardIcon",
        firstDateRangeContentDescription = item.firstDateRange
            ?.let { getDateRangeContentDescription(it) },
        secondDateRangeContentDescription = item.secondDateRange
            ?.let { getDateRangeContentDescription(it) },
    )
}

/**
 * Produces the spoken description for a range. It uses date-type replacements and formatDate
 * instead of the DateFormatter, and converts the result to a plain String.
 */
@Composable
@ReadOnlyComposable
internal fun getDateRangeContentDescription(dateRange: DateRangeModel): String =
    StringLoader.getString(
        ResourceIds2.common_accessibility_between_two_dates,
        arrayOf(StringReplacement.date().setValue(formatDate(dateRange.fromDate)),
        StringReplacement.date().setValue(formatDate(dateRange.toDate))),
    ).toString()
