/*
 * Builds the summary header row for the bills and subscriptions home list.
 * billsSubsHomeSummaryHeaderItem adds one lazy item that calls BillsSubsHomeSummaryHeader. When
 * data is present, the composable derives three texts from the period type and the current date,
 * then hands them with the totals and icons to OneMonthlySummary. When data is null it shows an
 * alert instead. The private helpers are composable because StringLoader is called inside them, so
 * they must run during composition.
 */
package app.syvonix.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.common.view.asCharSequence
import app.common.view.toText
import app.resources.ResourceIds
import app.summary.OneMonthlySummary
import app.avatar.ProfileAvatarSize
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.domain.common.extension.absoluteAmount
import com.calnono.one.domain.common.extension.isNegative
import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import ui.compose.alert.AlertItem
import java.util.Calendar
import java.util.Date

/**
 * Adds exactly one item to the lazy list, so the header's position is set by where the caller
 * invokes this relative to its other items.
 */
fun LazyListScope.billsSubsHomeSummaryHeaderItem(
    summaryHeaderData: SummaryHeaderData?,
    testTag: String,
    timeManager: TimeManager
) {
    item {
        BillsSubsHomeSummaryHeader(
            summaryHeaderData = summaryHeaderData,
            testTag = testTag,
            timeManager = timeManager
        )
    }
}

/**
 * Passing null for summaryHeaderData is the supported way to render the empty state. It does not
 * skip the item; the same testTag goes on the alert or on the summary.
 */
@Composable
fun BillsSubsHomeSummaryHeader(
    summaryHeaderData: SummaryHeaderData?,
    testTag: String,
    timeManager: TimeManager
) {
    // All three texts are computed before layout, and each depends on nordaRel, so a new period
    // type needs a branch in every helper's when.
    if (summaryHeaderData != null) {
        var summaryTitleText = getSummaryTitleText(
            summaryHeaderData.nordaRel,
            summaryHeaderData.currentDate,
            timeManager
        )
        var summaryTitleContentDescription = getSummaryTitleContentDescription(
            summaryHeaderData.nordaRel,
            summaryHeaderData.currentDate,
            timeManager
        )
        var lastPaymentDifferenceAmountText = getLastPaymentDifferenceAmountText(
            nordaRel = summaryHeaderData.nordaRel,
            lastPaymentDifferenceAmount =summaryHeaderData.lastPaymentDifferenceAmount
        )
        Box(
            modifier = Modifier.padding(bottom = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            // The visible title and the spoken title are separate values, because the 30-day case
            // uses a different string resource for screen readers. toString() on the
            // AnnotatedString keeps only its plain text.
            OneMonthlySummary(
                summaryTitleText,
                totalAmount = summaryHeaderData.amountLabel.toText(),
                merchantIcons = summaryHeaderData.iconList,
                merchantsRemaining = summaryHeaderData.merchantsRemaining,
                diffWithSameMonthLastYear = lastPaymentDifferenceAmountText,
                showBackgrounds = true,
                contentInCard = true,
                avatarSize = ProfileAvatarSize.SmallSize,
                voiceOverTitle = summaryTitleContentDescription.toString(),
                testTags = testTag
            )
        }
    } else {
        // Loaded inside the composable, so the empty-state text follows the current configuration.
        AlertItem(
            text = StringLoader.getString(ResourceIds.summaryHeaderEmptyText),
            testTag = testTag
        )
    }
}

/**
 * The when has no else branch. Adding a NordaRelType value causes a compile error here until a
 * branch is added. CURRENT_MONTH renders the month and year of currentDate only.
 */
@Composable
private fun getSummaryTitleText(
    nordaRel: NordaRelType,
    currentDate: Date,
    timeManager: TimeManager
): CharSequence {
    return when (nordaRel) {
        NordaRelType.LAST_30_DAYS -> {
            calculateTextFor30Days(
                currentDate = currentDate,
                timeManager = timeManager
            )
        }

        NordaRelType.CURRENT_MONTH -> {
            timeManager.fromDateToString(currentDate, TimeManager.TimeFormat.MMMM_YYYY)
                .asCharSequence()
        }
    }
}

/**
 * Matches getSummaryTitleText branch for branch. Only the 30-day resource differs; the
 * current-month label is the same text in both.
 */
@Composable
private fun getSummaryTitleContentDescription(
    nordaRel: NordaRelType,
    currentDate: Date,
    timeManager: TimeManager
): CharSequence {
    return when (nordaRel) {
        NordaRelType.LAST_30_DAYS -> {
            calculateVoiceOverTextFor30Days(
                currentDate = currentDate,
                timeManager = timeManager
            )
        }

        NordaRelType.CURRENT_MONTH -> {
            timeManager.fromDateToString(currentDate, TimeManager.TimeFormat.MMMM_YYYY)
                .asCharSequence()
        }
    }
}

/**
 * Formats a range that runs from 30 days before currentDate up to currentDate, both as day and
 * short month. The first replacement is the start date and the second is the end date.
 */
@Composable
private fun calculateTextFor30Days(
    currentDate: Date,
    timeManager: TimeManager
): AnnotatedString {
    // A fresh Calendar is used so that currentDate itself is never moved. It takes the default
    // time zone and locale.
    val currentDateCalendar = Calendar.getInstance().apply {
        time = currentDate
    }
    // Subtracting day of year carries across month and year boundaries. For example, 31 January
    // gives 1 January, and 10 January gives 11 December of the previous year.
    currentDateCalendar.add(Calendar.DAY_OF_YEAR, -30)
    val fromDate = currentDateCalendar.time
    return StringLoader.getString(
        resId = ResourceIds.dateFilter30DaysLabel,
        replacements = arrayOf(
            StringReplacement.date().setValue(
                timeManager.fromDateToString(
                    fromDate,
                    TimeManager.TimeFormat.DD_MMM
                ).asCharSequence()
            ),
            StringReplacement.date().setValue(
                timeManager.fromDateToString(
                    currentDate,
                    TimeManager.TimeFormat.DD_MMM
                ).asCharSequence()
            )
        )
    )
}

/**
 * Same date arithmetic and argument order as calculateTextFor30Days, but it fills the voice-over
 * resource.
 */
@Composable
private fun calculateVoiceOverTextFor30Days(
    currentDate: Date,
    timeManager: TimeManager
): AnnotatedString {
    val currentDateCalendar = Calendar.getInstance().apply { this.time = currentDate }
    currentDateCalendar.add(Calendar.DAY_OF_YEAR, -30)
    val fromDate = currentDateCalendar.time
    return StringLoader.getString(
        resId = ResourceIds.dateFilter30DaysVoiceOver,
        replacements = arrayOf(
            StringReplacement.date().setValue(
                timeManager.fromDateToString(
                    fromDate,
                    TimeManager.TimeFormat.DD_MMM
                ).asCharSequence()
            ),
            StringReplacement.date().setValue(
                timeManager.fromDateToString(
                    currentDate,
                    TimeManager.TimeFormat.DD_MMM
                ).asCharSequence()
            )
        )
    )
}

/**
 * A zero difference shows the no-difference text. A non-negative amount picks the increase text,
 * and a negative one picks the decrease text. The number is always shown unsigned, so -12.50 reads
 * as a decrease of 12.50.
 */
@Composable
private fun getLastPaymentDifferenceAmountText(
    nordaRel: NordaRelType,
    lastPaymentDifferenceAmount: AmountModel?
): AnnotatedString {
    val lastPaymentDifferenceAmountText = lastPaymentDifferenceAmount?.let {
        // Zero is checked before the sign, so a zero value never reaches the increase text, even
        // though isNegative would be false for it.
        if (it.value.isZero()) {
            StringLoader.getString(ResourceIds.noPaymentDifferenceText)
        } else {
            when (nordaRel) {
                NordaRelType.CURRENT_MONTH -> {
                    // The when has no else branch, so each period type must supply its own
                    // increase and decrease resources.
                    StringLoader.getString(
                        resId = if (lastPaymentDifferenceAmount.value.isNegative().not()) ResourceIds.currentMonthPaymentIncreaseText else ResourceIds.currentMonthPaymentDecreaseText,
                        replacements = arrayOf(
                            StringReplacement.number().setValue(
                                lastPaymentDifferenceAmount.absoluteAmount().toText()
                            )
                        )
                    )
                }

                NordaRelType.LAST_30_DAYS -> {
                    StringLoader.getString(
                        resId = if (lastPaymentDifferenceAmount.value.isNegative().not()) ResourceIds.last30DaysPaymentIncreaseText else ResourceIds.last30DaysPaymentDecreaseText,
                        replacements = arrayOf(
                            StringReplacement.number().setValue(
                                lastPaymentDifferenceAmount.absoluteAmount().toText()
                            )
                        )
                    )
                }
            }
        }
    }
    // Without an amount, the same text as for a zero difference is shown
    return lastPaymentDifferenceAmountText ?: StringLoader.getString(ResourceIds.noPaymentDifferenceText)
}
