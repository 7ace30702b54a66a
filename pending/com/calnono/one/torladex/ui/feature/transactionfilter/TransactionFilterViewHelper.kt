/*
 * Turns filter choices from a transaction filter screen into display objects that carry a primary
 * and a secondary text, and sends analytics for that screen. The choices are date bounds, amount
 * bounds and search text. Date and amount texts come from localized templates through
 * resourceProvider, and dates are formatted with timeManager. Neither field is declared in this
 * class, so the injected fields must be set before any formatting call; the factory does this. The
 * tracking methods all report under one category filter screen name.
 */
package com.calnono.one.torladex.ui.feature.transactionfilter

import app.amount.format.AmountFormatter
import formatting.formatAmountText
import localization.StringIds
import app.store.StoreHolder
import injection.config.AppScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag
import com.calnono.one.torladex.ui.feature.TorlaDexFeature
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesMultibinding
import torladex.ui.AmountRange
import torladex.ui.DateRange
import torladex.ui.ExtraText
import java.util.Calendar

@ContributesMultibinding(AppScope::class, boundType = StoreHolder::class)
class TransactionFilterViewHelper : TorlaDexFeature() {

    /**
     * Returns an empty string for a null calendar, so callers can always embed the result.
     * Otherwise it formats the calendar's time with the DD7MM7YYYY pattern.
     */
    private fun formatDate(deferredDateFrom: Calendar?): String {
        return deferredDateFrom?.let { timeManager.fromDateToString(it.time, TimeManager.TimeFormat.DD7MM7YYYY) } ?: ""
    }

    /**
     * A null input gives a null output, so the caller can tell a missing start date apart from an
     * empty label. A date is placed into the from-date template.
     */
    fun formatDateFrom(dateFrom: Calendar?): String? {
        return dateFrom?.let { resourceProvider.formatString(StringIds.financial_health_filter_from_date, StringReplacement.forDate().withText(formatDate(it))).toString() }
    }

    fun formatDateTo(dateTo: Calendar?): String? {
        return dateTo?.let { resourceProvider.formatString(StringIds.financial_health_filter_to_date, StringReplacement.forDate().withText(formatDate(it))).toString() }
    }

    /**
     * Picks the wording by which bounds are set. When both are set, the primary text uses the
     * from-to template and the secondary text reads "min - max". When only the upper bound is set,
     * or neither, the code takes the to-amount branch. Only a lone lower bound reaches the
     * from-amount branch. For example, from=null and to=500 takes the middle branch.
     */
    fun formatAmountFilter(filterAmountFromTemp: AmountModel?, filterAmountToTemp: AmountModel?): AmountRange {
       return AmountRange().apply {
            minAmount = filterAmountFromTemp
            maxAmount = filterAmountToTemp
            if (filterAmountFromTemp != null && filterAmountToTemp != null) {
                primaryText = resourceProvider.formatString(
                    StringIds.financial_health_filter_from_to_amount_primary_text,
                    StringReplacement.forValue().withText(minAmount?.let { AmountFormatter.formatAmount(it) }),
                    StringReplacement.forValue().withText(maxAmount?.let { AmountFormatter.formatAmount(it) })
                )
                // Secondary text formats amounts with formatAmountText, while primary text uses
                // AmountFormatter.formatAmount.
                secondaryText = "${minAmount?.formatAmountText()} - ${maxAmount?.formatAmountText()}"
            } else if (filterAmountFromTemp == null) {
                secondaryText = resourceProvider.formatString(
                    StringIds.financial_health_filter_to_amount_secondary_text,
                    StringReplacement.forValue().withText(maxAmount?.formatAmountText())
                )
                primaryText = resourceProvider.formatString(
                    StringIds.financial_health_filter_to_amount_secondary_text,
                    StringReplacement.forValue().withText(maxAmount?.let { AmountFormatter.formatAmount(it) })
                )
            } else {
                secondaryText = resourceProvider.formatString(
                    StringIds.financial_health_filter_from_amount_secondary_text,
                    StringReplacement.forValue().withText(minAmount?.formatAmountText())
                )
                primaryText = resourceProvider.formatString(
                    StringIds.financial_health_filter_from_amount_secondary_text,
                    StringReplacement.forValue().withText(minAmount?.let { AmountFormatter.formatAmount(it) })
                )
            }
        }
    }

    fun formatDateFilter(filterDateFromTemp: Calendar, filterDateToTemp: Calendar): DateRange {
        return DateRange().apply {
            startDate = filterDateFromTemp
            endDate = filterDateToTemp
            // Secondary text formats both dates with one shared DD7MM7YYYY formatter and joins
            // them with " - ". Primary text goes through formatDate on fresh Calendar copies that
            // hold the same times.
            val format = timeManager.instanceDateFormat(TimeManager.TimeFormat.DD7MM7YYYY)
            val formatDateSecondaryText = "${format.format(filterDateFromTemp.time)} - ${format.format(filterDateToTemp.time)}"
            secondaryText = formatDateSecondaryText
            // A single space is appended after the localized primary text.
            val formatDatePrimaryText = " "
            primaryText = resourceProvider.formatString(
                    StringIds.financial_health_filter_from_to_date_primary_text,
                    StringReplacement.forDate().withText(formatDate(Calendar.getInstance().apply { time = filterDateFromTemp.time })),
                    StringReplacement.forDate().withText(formatDate(Calendar.getInstance().apply { time = filterDateToTemp.time }))
                ).toString() + formatDatePrimaryText
        }
    }

    /**
     * Search text needs no formatting, so the same sequence fills all three text fields.
     */
    fun formatSearchFilter(filterSearchTemp: CharSequence): ExtraText {
        return ExtraText().apply {
            extraText = filterSearchTemp
            secondaryText = filterSearchTemp
            primaryText = filterSearchTemp
        }
    }

    /**
     * Apply and back clicks are logged as events under the category filter screen name, and
     * trackScreenView logs the screen itself.
     */
    fun trackApplyClick() {
        analyticsTracker.trackEvent(
            TorlaDexTrackerTag.CategoryFilter.CATEGORY_FILTER.screenName,
            TorlaDexTrackerTag.CategoryFilter.Event.CLICK_APPLY.eventName
        )
    }

    fun trackBackClick() {
        analyticsTracker.trackEvent(
            TorlaDexTrackerTag.CategoryFilter.CATEGORY_FILTER.screenName,
            TorlaDexTrackerTag.CategoryFilter.Event.CLICK_BACK.eventName
        )
    }

    fun trackScreenView() {
        analyticsTracker.trackScreen(
            TorlaDexTrackerTag.CategoryFilter.CATEGORY_FILTER.screenName
        )
    }
}
