/*
 * Builds a transaction list section header: a Column that accessibility services treat as one
 * merged heading node, holding a title derived from a DateFormatType and, when that type's
 * yearPosition is right, a second text with the year. The title comes from generateReadableDate,
 * which picks a private render helper by DateFormatType subtype. Each helper formats the date with
 * the type's own SimpleDateFormat pattern and may add a weekday name or a localized "today"
 * string. Some helpers fill a resource template through StringLoader.
 */
package com.calnono.one.ui.compose.list

import accessibility.color
import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.common.view.getYear as getCalendarYear
import app.common.view.toTitleCase
import resources.ResourceIds
import com.calnono.one.domain.common.extension.isToday
import com.calnono.one.presentation.view.list.DateFormatType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import listitems2.TransactionListHeaderAccessibility
import listitems2.TransactionListHeaderDecoration
import listitems2.isRight
import theme.FlameTheme
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Composable
fun TransactionListHeader(
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameTheme(),
    dateType: DateFormatType,
    accessibility: TransactionListHeaderAccessibility = TransactionListHeaderAccessibility(),
    decoration: TransactionListHeaderDecoration = TransactionListHeaderDecoration(),
    tag: String = "transactionListHeader"
) {
    // mergeDescendants lets a screen reader read the title and the year as a single heading
    // instead of two separate nodes.
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) { applyHeaderSemantics() }
            .tag(tag, accessibility.contentDescription)
            .background(Color.h())
            .padding(vertical = theme.spacing.verticalPadding, horizontal = theme.spacing.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .tag("transactionListHeader_title")
                .weight(1f),
            text = dateType.generateReadableDate(),
            style = theme.decisionTypography.headerStyle(accessibility.fontScaling).color(
                decoration.textColor.colorSelector(theme.decisionColors)
            )
        )
        // The year gets its own text only for a right-hand year position; otherwise nothing about
        // the year is drawn here.
        if (dateType.yearPosition.isRight()) {
            Text(
                modifier = Modifier.tag("transactionListHeader_year"),
                text = dateType.date.formatYear(),
                style = theme.decisionTypography.headerStyle(accessibility.fontScaling).color(
                    decoration.textColor.colorSelector(theme.decisionColors)
                )
            )
        }
    }

}

private fun SemanticsPropertyReceiver.applyHeaderSemantics() {
    heading()
}

/**
 * OnlyYearType yields an empty title, so for that type any visible content comes only from the
 * year text.
 */
@Composable
fun DateFormatType.generateReadableDate(): String = when (this) {
    is DateFormatType.FullMonthType -> this.renderType1()
    is DateFormatType.ShortenedMonthType -> this.renderType2()
    is DateFormatType.ShortenedMonthVerticalBarType -> this.renderType3()
    is DateFormatType.OnlyDaysType -> this.date.renderType4()
    is DateFormatType.ShortenedMonthVerticalBarAltType -> this.renderType5()
    is DateFormatType.OnlyYearType -> ""
}

fun Date.formatYear(): String = this.getYearText()

/**
 * Returns the "today" resource only when showToday is true and the date is today; otherwise it
 * returns the full weekday name ("EEEE") in title case, e.g. "Monday" under an English locale.
 */
@Composable
private fun Date.getDayText(showToday: Boolean = true): String =
    when (showToday && this.isToday) {
        true -> StringLoader.getString(ResourceIds.today).toString()
        false -> formatDate("EEEE").toTitleCase()
    }

/**
 * A new formatter is made on each call with the current default locale, so names and order follow
 * the device language.
 */
private fun Date.formatDate(format: String): String =
    SimpleDateFormat(format, Locale.getDefault()).format(this)

/**
 * The year is read from a Calendar set to this date in the default time zone, so it can differ
 * from the UTC year near midnight on New Year's Eve.
 */
fun Date.getYearText(): String =
    Calendar.getInstance().apply { time = this@getYearText }.getCalendarYear().toString()

@Composable
private fun DateFormatType.FullMonthType.renderType1(): String {
    return when (this.showDayText) {
        true -> this.date.formatDate(this.pattern) + ", " + this.date.getDayText()
        else -> this.date.formatDate(this.pattern)
    }
}

@Composable
private fun DateFormatType.ShortenedMonthType.renderType2(): String {
    return when (this.showDayText) {
        true -> this.date.getDayText() + ", " + this.date.formatDate(this.pattern)
        else -> this.date.formatDate(this.pattern)
    }
}

@Composable
private fun DateFormatType.ShortenedMonthVerticalBarType.renderType3(): String {
    return when (this.showDayText) {
        true -> StringLoader.getString(
            if (this.date.isToday) ResourceIds.dateWithDayToday else ResourceIds.dateWithDay,
            arrayOf(
                StringReplacement.date().setValue(this.date.formatDate(this.pattern).uppercase()),
                StringReplacement.value().setValue(this.date.getDayText(showToday = false))
            )
        ).toString()
        else -> this.date.formatDate(this.pattern)
    }
}

@Composable
private fun Date.renderType4(): String {
    return this.getDayText()
}

@Composable
private fun DateFormatType.ShortenedMonthVerticalBarAltType.renderType5(): String {
    return when (this.showDayText) {
        true -> StringLoader.getString(
            ResourceIds.dateWithDay,
            arrayOf(
                StringReplacement.date().setValue(this.date.formatDate(this.pattern).uppercase()),
                StringReplacement.value().setValue(this.date.getDayText())
            )
        ).toString()
        else -> this.date.formatDate(this.pattern)
    }
}
