/*
 * Renders a month picker that shows one year at a time: a header with previous and next arrows
 * around the shown year, and below it a three-column grid of months. FlameMonthCalendar owns the
 * shown year and passes it to both parts. The arrows change that year, and the grid recomputes
 * each month's date, enablement and selection from it. Every enablement test goes through
 * isAfterLimit, which compares against the end of a limit's month. The arrow clicks and the month
 * clicks, through DayClickHandler, share the global ClickThrottleState timestamp, so a click on
 * any one of them can throttle the others.
 */
package app.calendar.monthcalendar

import android.os.SystemClock
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.components.utils.LazyVerticalGridAdaptive
import app.ids3.FlameIcons
import accessibility.flameElevation
import accessibility.flameSemantics
import accessibility.flameTestTag
import theme.FlameTheme
import app.theme.text.FlameTextStyles
import java.util.Calendar

private val months = listOf(
    MonthNameBuilder()
        .setMonth(Calendar.JANUARY)
        .setName(AnnotatedString("Enero"))
        .build(),
    MonthNameBuilder()
        .setMonth(Calendar.FEBRUARY)
        .setName(AnnotatedString("Febrero"))
        .build(),
    MonthNameBuilder()
        .setMonth(Calendar.MARCH)
        .setName(AnnotatedString("Marzo"))
        .build(),
    MonthNameBuilder()
        .setMonth(Calendar.APRIL)
        .setName(AnnotatedString("Abril"))
        .build(),
    MonthNameBuilder()
        .setMonth(Calendar.MAY)
        .setName(AnnotatedString("Mayo"))
        .build(),
    MonthNameBuilder()
        .setMonth(Calendar.JUNE)
        .setName(AnnotatedString("Junio"))
        .build(),
    MonthNameBuilder()
        .setMonth(Calendar.JULY)
        .setName(AnnotatedString("Julio"))
        .build(),
    MonthNameBuilder()
        .setMonth(Calendar.AUGUST)
        .setName(AnnotatedString("Agosto"))
        .build(),
    MonthNameBuilder()
        .setMonth(Calendar.SEPTEMBER)
        .setName(AnnotatedString("Septiembre"))
        .build(),
    MonthNameBuilder()
        .setMonth(Calendar.OCTOBER)
        .setName(AnnotatedString("Octubre"))
        .build(),
    MonthNameBuilder()
        .setMonth(Calendar.NOVEMBER)
        .setName(AnnotatedString("Noviembre"))
        .build(),
    MonthNameBuilder()
        .setMonth(Calendar.DECEMBER)
        .setName(AnnotatedString("Diciembre"))
        .build()
)

@Composable
fun FlameMonthCalendar(
    data: MonthCalendarData,
    modifier: Modifier = Modifier,
    interaction: MonthCalendarInteraction = MonthCalendarInteractionBuilder().build(),
    accessibility: MonthCalendarAccessibility = MonthCalendarAccessibilityBuilder().build(),
    tag: String = "monthCalendar",
    theme: FlameTheme = FlameConfigState.getConfig()
) {
    // The initial selection is only kept when it lies inside the allowed limits
    val selectedDateAfterLimit = data.selectedDate
        ?.takeIf { isAfterLimit(it, data.limitDateBefore) && !isAfterLimit(it, data.limitDateAfter) }
    // Seeded once from the kept selection's year, or else from the current date's year. remember
    // has no key, so a later change to data does not reset it. Nothing here bounds the year; only
    // the header's disabled arrows stop it from moving past the limit years.
    var shownYear by remember { mutableIntStateOf(selectedDateAfterLimit?.get(Calendar.YEAR) ?: data.currentDate.get(Calendar.YEAR)) }

    Surface(
        modifier = modifier
            .semantics { isTraversalGroup = false }
            .flameTestTag(tag)
            .flameElevation(theme.elevations.surface)
    ) {
        Column(
            modifier = Modifier.padding(
                start = theme.spacing.medium,
                top = theme.spacing.medium,
                end = theme.spacing.medium,
                bottom = theme.spacing.large
            )
        ) {
            // Both lambdas mutate shownYear, which recomposes the header and the grid together
            // with the new year.
            MonthCalendarHeader(
                year = shownYear,
                theme = theme,
                tag = tag,
                data = data,
                accessibility = accessibility,
                interaction = interaction,
                onNext = { shownYear += 1 },
                onPrevious = { shownYear -= 1 }
            )

            // Receives the filtered selection, so a selectedDate outside the limits shows no month
            // as selected.
            MonthCalendarGrid(
                year = shownYear,
                selectedDate = selectedDateAfterLimit,
                theme = theme,
                tag = tag,
                data = data,
                accessibility = accessibility,
                interaction = interaction
            )
        }
    }
}

@Composable
private fun MonthCalendarGrid(
    year: Int,
    selectedDate: Calendar?,
    theme: FlameTheme,
    selectedFlag: Boolean = true,
    tag: String,
    data: MonthCalendarData,
    accessibility: MonthCalendarAccessibility,
    interaction: MonthCalendarInteraction
) {
    // Remembered without a key, so it holds the first selectedDate and afterwards changes only
    // through DayClickHandler. It survives year changes: a selected March 2024 is highlighted only
    // while 2024 is shown.
    val selectedDateState = remember { mutableStateOf(selectedDate) }
    // One source is shared by every month cell, and indication is null, so presses draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Lays out data.months in three non-scrolling columns. The block runs once per month with the
    // cell modifier supplied by the grid.
    LazyVerticalGridAdaptive(
        items = data.months,
        scrollEnabled = false,
        columns = 3,
        verticalArrangement = Arrangement.spacedBy(theme.spacing.large, Alignment.Top)
    ) { month, itemModifier ->
        val itemDate = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
            set(Calendar.MONTH, month.month)
            set(Calendar.YEAR, year)
        }
        // Animates over 350 ms between primary and background whenever the selection moves into or
        // out of this cell.
        val backgroundColor by animateColorAsState(
            targetValue = if (isSameMonthYear(selectedDateState.value, month.month, year)) theme.colors.primary else theme.colors.background,
            animationSpec = tween(durationMillis = 350, delayMillis = 0),
            label = ""
        )
        val textColor by animateColorAsState(
            targetValue = if (isSameMonthYear(selectedDateState.value, month.month, year)) theme.colors.onPrimary else theme.textColors.primary,
            animationSpec = tween(durationMillis = 350, delayMillis = 0),
            label = ""
        )
        // The cell is clickable only when its date lies after the end of limitDateBefore's month
        // and not after the end of limitDateAfter's month. Example: with limits of March 10 2024
        // and June 5 2024, April 1 2024 is after March 31 and not after June 30, so it is enabled.
        // March 1 is not after March 31, so it is not clickable. itemDate is day 1 of the month
        // and keeps the current time of day.
        val clickModifier = if (!isAfterLimit(itemDate, data.limitDateAfter) && isAfterLimit(itemDate, data.limitDateBefore)) {
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = DayClickHandler(interaction.clickThrottleTime, itemDate, selectedDateState, interaction)
            )
        } else {
            // A disabled cell keeps the Button role without any click handler; the semantics block
            // below marks it disabled.
            Modifier.semantics { role = Role.Button }
        }

        // The border marks the current month, while the animated background marks the selected
        // one.
        Box(
            modifier = itemModifier
                .then(clickModifier)
                .background(backgroundColor, RoundedCornerShape(40.dp))
                .border(
                    1.dp,
                    if (isSameMonthYear(data.currentDate, month.month, year)) theme.colors.primary else theme.colors.background,
                    RoundedCornerShape(40.dp)
                )
                .padding(horizontal = theme.spacing.small, vertical = theme.spacing.extraSmall)
                .semantics(mergeDescendants = true) {
                    // This is the negation of the clickable test above, so exactly the cells
                    // without a click handler are reported as disabled.
                    if (isAfterLimit(itemDate, data.limitDateAfter) || !isAfterLimit(itemDate, data.limitDateBefore)) {
                        disabled()
                    }
                    // Reports the selection to accessibility services as On or Off, following the
                    // same month-and-year match as the colours.
                    toggleableState = if (isSameMonthYear(selectedDateState.value, month.month, year)) ToggleableState.On else ToggleableState.Off
                }
                .flameSemantics(
                    tag + "_" + monthName(month.month),
                    buildContentDescription(
                        monthNameSource = month,
                        text = (month.contentDescription ?: month.name).toString() + ". ",
                        shownYear = year,
                        selectedDate = selectedDateState.value,
                        currentDate = data.currentDate,
                        itemDate = itemDate,
                        limitDateAfter = data.limitDateAfter,
                        limitDateBefore = data.limitDateBefore,
                        selectedText = "",
                        currentText = accessibility.currentContentDescription ?: "",
                        disabledText = ""
                    )
                )
        ) {
            // The text clears its own semantics so that only the cell's merged description is
            // announced. Out-of-limit months use the disabled colour, and the selected month is
            // bold.
            Text(
                text = month.name,
                modifier = Modifier
                    .clearAndSetSemantics { }
                    .align(Alignment.Center),
                style = FlameTextStyles.bodyStyle(selectedFlag).copy(
                    color = if (!isAfterLimit(itemDate, data.limitDateAfter) && isAfterLimit(itemDate, data.limitDateBefore)) textColor else theme.colors.disabled,
                    fontWeight = if (isSameMonthYear(selectedDateState.value, month.month, year)) FontWeight.Bold else FontWeight.Normal
                )
            )
        }
    }
}

/**
 * Draws the previous arrow, the year and the next arrow in one row. Clicks only report through
 * onPrevious and onNext; the year itself is owned by the caller.
 */
@Composable
private fun MonthCalendarHeader(
    year: Int,
    theme: FlameTheme,
    tag: String,
    data: MonthCalendarData,
    accessibility: MonthCalendarAccessibility,
    interaction: MonthCalendarInteraction,
    onNext: () -> Unit,
    onPrevious: () -> Unit
) {
    Row(
        modifier = Modifier.padding(horizontal = theme.spacing.medium, vertical = theme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Next is disabled once the shown year reaches the after-limit's year. With a limit in
        // 2025, it is enabled at 2024 and disabled at 2025 or later.
        val isNextEnabled = !(data.limitDateAfter != null && year >= data.limitDateAfter.get(Calendar.YEAR))
        // Previous is disabled at or before the before-limit's year, which mirrors the next-arrow
        // test.
        val isPreviousEnabled = !(data.limitDateBefore != null && year <= data.limitDateBefore.get(Calendar.YEAR))

        // The disabled text is appended, after a space, only when the arrow is disabled.
        val previousContentDescription = (accessibility.previousYearContentDescription ?: "") +
            (if (isPreviousEnabled) "" else " " + accessibility.disabledContentDescription)
        Icon(
            imageVector = ImageVector.vectorResource(FlameIcons.iconLeft),
            contentDescription = previousContentDescription,
            modifier = Modifier
                .size(26.dp)
                .flameTestTag(tag + "_iconLeft")
                .then(
                    if (isPreviousEnabled) {
                        val clickInterval = interaction.clickThrottleTime
                        Modifier.clickable(role = Role.Button) {
                            // Ignores clicks that arrive within the throttle interval of the previous one
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            // lastInterval, when set, overrides this calendar's clickThrottleTime.
                            // lastTime is updated even when a click is ignored, so taps kept
                            // closer together than the interval stay ignored. Example: with a 500
                            // ms interval and lastTime at 1000, a click at 1300 is dropped and
                            // lastTime becomes 1300.
                            if (elapsedRealtime - ClickThrottleState.lastTime > (ClickThrottleState.lastInterval ?: clickInterval)) {
                                onPrevious()
                            }
                            ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                        }
                    } else {
                        Modifier
                    }
                ),
            tint = if (isPreviousEnabled) theme.colors.icon else theme.colors.disabled
        )

        // Takes the remaining width between the arrows. The test-tag description falls back to the
        // year number when no year description is supplied.
        Text(
            text = year.toString(),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .flameTestTag(tag + "_year", accessibility.yearContentDescription ?: year.toString()),
            textAlign = TextAlign.Center,
            style = FlameTextStyles.titleStyle(accessibility.yearTextSize).copy(color = theme.textColors.primary)
        )

        val nextContentDescription = (accessibility.nextYearContentDescription ?: "") +
            (if (!isNextEnabled) " " + accessibility.disabledContentDescription else "")
        Icon(
            imageVector = ImageVector.vectorResource(FlameIcons.iconRight),
            contentDescription = nextContentDescription,
            modifier = Modifier
                .size(26.dp)
                .flameTestTag(tag + "_iconRight")
                .then(
                    if (isNextEnabled) {
                        val clickInterval = interaction.clickThrottleTime
                        Modifier.clickable(role = Role.Button) {
                            // Ignores clicks that arrive within the throttle interval of the previous one
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            if (elapsedRealtime - ClickThrottleState.lastTime > (ClickThrottleState.lastInterval ?: clickInterval)) {
                                onNext()
                            }
                            ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                        }
                    } else {
                        // When disabled, the next arrow keeps only a Button role and has no click
                        // handler.
                        Modifier.semantics { role = Role.Button }
                    }
                ),
            tint = if (isNextEnabled) theme.colors.icon else theme.colors.disabled
        )
    }
}

/**
 * Joins the parts in the order text, current, selected, disabled, and each part is added only when
 * its condition holds. Example: for March in the current month's year, the result is "Marzo. "
 * plus currentText. The grid passes empty selectedText and disabledText, so in the grid only the
 * current-month text can be added.
 */
fun buildContentDescription(
    monthNameSource: MonthNameSource,
    text: String,
    shownYear: Int,
    selectedDate: Calendar?,
    currentDate: Calendar,
    itemDate: Calendar,
    limitDateAfter: Calendar?,
    limitDateBefore: Calendar?,
    selectedText: String,
    currentText: String,
    disabledText: String
): String {
    val selected = if (isSameMonthYear(selectedDate, monthNameSource.month, shownYear)) selectedText else ""
    val current = if (isSameMonthYear(currentDate, monthNameSource.month, shownYear)) currentText else ""
    val disabled = if (!isAfterLimit(itemDate, limitDateAfter) && isAfterLimit(itemDate, limitDateBefore)) "" else disabledText

    return text + current + selected + disabled
}

/**
 * A null date yields -1 for both fields, and -1 is never a Calendar month value, so a null date
 * never matches.
 */
private fun isSameMonthYear(selectedDate: Calendar?, month: Int, year: Int): Boolean {
    return month == (selectedDate?.get(Calendar.MONTH) ?: -1) && year == (selectedDate?.get(Calendar.YEAR) ?: -1)
}

// Compares against the end of the limit's month; note that this moves the limit calendar itself
private fun isAfterLimit(date: Calendar, limitDateAfter: Calendar?): Boolean {
    // A null limit gives false. Example: April 1 2024 checked against a March 10 2024 limit
    // compares with the end of March 31 and returns true.
    return if (limitDateAfter == null) false else date.after(setToMonthEnd(limitDateAfter))
}

/**
 * Moves the given calendar in place to the last day, hour, minute and millisecond of its month,
 * and returns that same instance.
 */
private fun setToMonthEnd(calendar: Calendar): Calendar = calendar.apply {
    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
    set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
    set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
    set(Calendar.MILLISECOND, getActualMaximum(Calendar.MILLISECOND))
}

/**
 * Gives the lowercase English name used as the test-tag suffix. Any value other than January
 * through November yields "december".
 */
fun monthName(month: Int): String = when (month) {
    Calendar.JANUARY -> "january"
    Calendar.FEBRUARY -> "february"
    Calendar.MARCH -> "march"
    Calendar.APRIL -> "april"
    Calendar.MAY -> "may"
    Calendar.JUNE -> "june"
    Calendar.JULY -> "july"
    Calendar.AUGUST -> "august"
    Calendar.SEPTEMBER -> "september"
    Calendar.OCTOBER -> "october"
    Calendar.NOVEMBER -> "november"
    else -> "december"
}
