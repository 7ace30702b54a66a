/*
 * Draws a full-width date header above a group of transactions, with a gradient background and a
 * small secondary-coloured label. The label text comes from getDateText, which uses isSameDay to
 * compare the date with the TimeManager's today value. A match picks the today string resource;
 * any other day uses the weekday format. The label carries an accessibility id from
 * TransactionAccessibilityIds.
 */
package app.torladex.compose

import accessibility.accessibilityId
import accessibility.plainToAnnotatedString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import ids.TransactionAccessibilityIds
import app.theme2.AppColorPalette
import resources.StringResources
import textformat.capitalizeFirstLetter
import theme.FlameTheme
import java.util.Calendar
import java.util.Date

@Composable
fun TransactionDateItem(
    theme: FlameTheme,
    date: Date,
    manager: TimeManager,
) {
    // Padding comes before background, so the bottom spacing stays unpainted. An infinite y
    // resolves to the drawn height, so the gradient runs upward from the bottom edge.
    // gradientStart fades to gradientEnd by mid-height and stays flat above that.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = theme.spacing.medium)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        AppColorPalette.gradientStart,
                        AppColorPalette.gradientEnd,
                        AppColorPalette.gradientEnd,
                    ),
                    start = Offset(0f, Float.POSITIVE_INFINITY),
                    end = Offset.Zero,
                )
            ),
    ) {
        Text(
            text = getDateText(date, manager),
            modifier = Modifier
                .padding(horizontal = theme.spacing.medium, vertical = theme.spacing.small)
                .accessibilityId(TransactionAccessibilityIds().dateDayMonthYearLabel.toString()),
            color = theme.colors.secondaryText,
            style = theme.typography.bodySmall(true),
        )
    }
}

// Today gets its own label; any other day shows the weekday with the full date.
@Composable
private fun getDateText(date: Date, manager: TimeManager) = if (date.isSameDay(manager.today.time)) {
    // Inserts the date, formatted as DD_MMMM_YYYY, into the today resource's single replacement.
    StringLoader.getString(
        StringResources.transaction_date_today,
        arrayOf(StringReplacement.value().setValue(manager.fromDateToString(date, TimeManager.TimeFormat.DD_MMMM_YYYY)))
    )
} else {
    // Only the first letter is capitalized; the rest of the formatted text keeps its case.
    manager.fromDateToString(date, TimeManager.TimeFormat.EEEE_DD_MMMM_YYYY).capitalizeFirstLetter().plainToAnnotatedString()
}

/**
 * Uses the default-zone Calendar and compares year plus DAY_OF_YEAR, so day 365 of two different
 * years gives false.
 */
private fun Date?.isSameDay(date: Date?): Boolean {
    // A null on either side never counts as the same day.
    if (this == null || date == null) return false
    val cal1 = Calendar.getInstance().apply { time = this@isSameDay }
    val cal2 = Calendar.getInstance().apply { time = date }
    return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
}
