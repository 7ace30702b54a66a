package dateselector

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.segmentedControl
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import dates.toAccessibleDate
import accessibility.hiddenForSwitchAccess
import extensions.tagWithSemantics
import extensions.withColor
import app.feature.common.DateFormatter
import icons.R as IconsR
import sysafen.DateRangeModel
import palette.ColorPalette
import strings.R
import tags.DateRangeSelectorSegment
import app.util.android.DateUtils2 as DateUtils

@Composable
private fun getDateRangeContentDescription(dateRange: DateRangeModel): String {
    // The dates are converted with toAccessibleDate rather than the visual DateFormatter, so the
    // spoken form can differ from the text shown on screen.
    val title = StringLoader.getString(
        R.string.date_range_content_description,
        arrayOf(StringReplacement.date().setValue(toAccessibleDate(dateRange.fromDate)),
        StringReplacement.date().setValue(toAccessibleDate(dateRange.toDate)))
    )

    // The subtitle is an AnnotatedString. The string template keeps only its text, so any styling
    // is lost in the spoken description.
    return "$title. ${getDateRangeSubtitle(dateRange)}"
}

@Composable
private fun getDateRangeSubtitle(dateRange: DateRangeModel): AnnotatedString {
    // Adding 1 counts both endpoints, so a range whose daysBetween is 0 shows 1 day, and one whose
    // daysBetween is 2 shows 3 days.
    val numDays = DateUtils.daysBetween(dateRange.fromDate, dateRange.toDate) + 1

    return StringLoader.getString(
        when {
            // Only counts above 1 take the plural string. A count of 1, or 0 or less when fromDate
            // is after toDate, uses the singular one.
            numDays > 1 -> R.string.date_range_days
            else -> R.string.date_range_day
        },
        arrayOf(StringReplacement.value().setValue(numDays.toString()))
    )
}

@Composable
private fun getFormatDateRange(dateRange: DateRangeModel, dateFormatter: DateFormatter) = StringLoader.getString(
    R.string.date_range_format,
    arrayOf(StringReplacement.value().setValue(dateFormatter.formatDate(dateRange.fromDate)),
    StringReplacement.value().setValue(dateFormatter.formatDate(dateRange.toDate)))
)

/**
 * Composable function that displays the content for a selected date range.
 * It handles the display of the first date, second date, or the date range text based on the provided parameters.
 *
 * @param dateRange The [DateRangeModel] containing the start and end dates of the selected range.
 * @param dateFormatter The [DateFormatter] used to format the dates.
 * @param showFirst Boolean indicating if the first date range content should be displayed.
 * @param showSecond Boolean indicating if the second date range content should be displayed.
 * @param testTag Prefix for the test tags of the inner elements.
 */
@Composable
private fun DateRangeSelectedContent(dateRange: DateRangeModel, dateFormatter: DateFormatter, showFirst: Boolean = false, showSecond: Boolean = false, testTag: String) {
    // showSecond is checked first, so when both flags are true the second-range layout wins. The
    // plain text layout is used only when neither flag is set.
    when {
        showSecond -> SecondDateRangeContent(dateRange = dateRange, dateFormatter = dateFormatter, testTag = testTag)
        showFirst -> FirstDateRangeContent(dateRange = dateRange, dateFormatter = dateFormatter, testTag = testTag)
        else -> DateRangeTextContent(dateRange = dateRange, dateFormatter = dateFormatter, testTag = testTag)
    }
}

/**
 * The opt-in is needed for the Card overload that takes onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DateRangeSelector(
    modifier: Modifier = Modifier,
    noDateRangeText: String,
    dateRange: DateRangeModel? = null,
    dateFormatter: DateFormatter,
    showFirst: Boolean = false,
    showSecond: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
    testTag: String
) {
    // A description is built only when a range exists. With a null range the card falls back to
    // noDateRangeText.
    val dateRangeContentDescription = dateRange?.let { dateRange -> getDateRangeContentDescription(dateRange) }

    val contentDescription = dateRangeContentDescription ?: noDateRangeText

    // The whole card carries the single button role and content description. Its inner texts and
    // icons are each marked hiddenForSwitchAccess.
    Card(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(minHeight = 88.dp)
            .semantics { role = Role.Button }
            .tagWithSemantics(testTag + DateRangeSelectorSegment().selector, contentDescription)
            .focusable(),
        enabled = isEnabled,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White,
        elevation = 3.dp
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // showFirst and showSecond are ignored while dateRange is null. The placeholder is
            // shown instead.
            if (dateRange != null) {
                DateRangeSelectedContent(dateRange = dateRange, dateFormatter = dateFormatter, showFirst = showFirst, showSecond = showSecond, testTag = testTag)
            } else {
                NoDateRangeSelectedContent(text = noDateRangeText, isEnabled = isEnabled, testTag = testTag)
            }
        }
    }
}

/**
 * Composable function that displays a text representing the selected date range.
 *
 * @param dateRange The [DateRangeModel] containing the start and end dates of the selected range.
 * @param dateFormatter The [DateFormatter] used to format the dates.
 * @param testTag Prefix for the test tags of the inner elements.
 */
@Composable
private fun DateRangeTextContent(dateRange: DateRangeModel, dateFormatter: DateFormatter, testTag: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The typography is read once and shared by both texts below.
        val typography = FlameConfigState.getConfig().typography
        //Date Range
        Text(
            text = getFormatDateRange(dateRange, dateFormatter),
            modifier = Modifier.tagWithSemantics(testTag + DateRangeSelectorSegment().dateRangeText).hiddenForSwitchAccess(),
            textAlign = TextAlign.Center,
            style = typography.bodyLarge(true).withColor(ColorPalette().text)
        )
        // The 8dp gap matches the one between the icon and the text in the no-range layout.
        Spacer(Modifier.height(8.dp))
        //Days
        Text(
            text = getDateRangeSubtitle(dateRange),
            modifier = Modifier.tagWithSemantics(testTag + DateRangeSelectorSegment().daysText).hiddenForSwitchAccess(),
            textAlign = TextAlign.Center,
            style = typography.caption(true).withColor(ColorPalette().text)
        )
    }
}

/*
* Composable function that displays content for the first date range selection.
* It includes an icon image and the date range text content.
*
* @param dateRange The [DateRangeModel] containing the start and end dates of the selected range.
* @param dateFormatter The [DateFormatter] used to format the dates.
* @param testTag Prefix for the test tags of the inner elements.
*/
@Composable
private fun FirstDateRangeContent(dateRange: DateRangeModel, dateFormatter: DateFormatter, testTag: String) {
    // The state starts false, so the icon first appears after the text. It lives only while this
    // composable stays in composition.
    var expanded by remember { mutableStateOf(false) }

    segmentedControl(
        onChange = { expanded = it },
        modifier = Modifier,
        arrangement = Arrangement.End,
        content = {
            when {
                // When segmentedControl reports true, the icon moves in front of the text. Both
                // branches use the same firstIcon tag, so a test finds it in either order.
                expanded -> {
                    Column(modifier = Modifier.padding(start = 18.dp, bottom = 5.dp)) {
                        Image(
                            painter = painterResource(IconsR.drawable.ic_first_date_range),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp).tagWithSemantics(testTag + DateRangeSelectorSegment().firstIcon).hiddenForSwitchAccess()
                        )
                    }
                    DateRangeTextContent(dateRange = dateRange, dateFormatter = dateFormatter, testTag = testTag)
                }

                else -> {
                    // This is the default order: the text comes first and the icon trails it.
                    DateRangeTextContent(dateRange = dateRange, dateFormatter = dateFormatter, testTag = testTag)

                    Column(modifier = Modifier.padding(start = 18.dp)) {
                        Image(
                            painter = painterResource(IconsR.drawable.ic_first_date_range),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp).tagWithSemantics(testTag + DateRangeSelectorSegment().firstIcon).hiddenForSwitchAccess()
                        )
                    }
                }
            }
        }
    )
}

/*
* Composable function that displays content for the second date range selection.
* It includes an icon image and the date range text content.
*
* @param dateRange The [DateRangeModel] containing the start and end dates of the selected range.
* @param dateFormatter The [DateFormatter] used to format the dates.
* @param testTag Prefix for the test tags of the inner elements.
*/
@Composable
private fun SecondDateRangeContent(dateRange: DateRangeModel, dateFormatter: DateFormatter, testTag: String) {
    // The second range keeps one fixed layout, with the icon always before the text, whatever
    // segmentedControl reports.
    segmentedControl(
        onChange = {
            // Changes are ignored for the second date range.
        },
        modifier = Modifier,
        arrangement = Arrangement.Start,
        content = {
            Column(modifier = Modifier.padding(end = 18.dp, bottom = 5.dp)) {
                Image(
                    painter = painterResource(IconsR.drawable.ic_second_date_range),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp).tagWithSemantics(testTag + DateRangeSelectorSegment().secondIcon).hiddenForSwitchAccess()
                )
            }

            DateRangeTextContent(dateRange = dateRange, dateFormatter = dateFormatter, testTag = testTag)
        }
    )
}

/**
 * Composable function that displays content when no date range is selected.
 * It includes an icon image and a text placeholder.
 *
 * @param text Placeholder text to display when no date range is selected.
 * @param testTag Prefix for the test tags of the inner elements.
 */
@Composable
private fun NoDateRangeSelectedContent(text: String, isEnabled: Boolean, testTag: String) {
    // The icon tint and the placeholder text colour use the same isEnabled rule. They switch
    // together between active and inactive.
    Image(
        painter = painterResource(IconsR.drawable.ic_no_date_range),
        contentDescription = null,
        modifier = Modifier.size(24.dp).tagWithSemantics(testTag + DateRangeSelectorSegment().noDateRangeIcon).hiddenForSwitchAccess(),
        colorFilter = ColorFilter.tint(if (isEnabled) ColorPalette().active else ColorPalette().inactive)
    )
    Spacer(Modifier.height(8.dp))
    // The text is placed straight into the caller's Column. It has no wrapper of its own, so it
    // follows that Column's centring and padding.
    Text(
        text = text,
        modifier = Modifier.tagWithSemantics(testTag + DateRangeSelectorSegment().noDateRangeText).hiddenForSwitchAccess(),
        textAlign = TextAlign.Center,
        style = FlameConfigState.getConfig().typography.bodyLarge(true).withColor(if (isEnabled) ColorPalette().active else ColorPalette().inactive)
    )
}
