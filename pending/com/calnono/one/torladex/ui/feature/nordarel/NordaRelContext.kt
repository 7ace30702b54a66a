/*
 * Gives a filter screen its date rules through default methods that rest on three abstract
 * members: a string loader, a time manager and a deferred-date formatter. An implementer supplies
 * those three, and every other method builds on them. The defaults read a date range from a
 * TorlaDexFilterState, cap end dates at today, build localized labels and a verification model,
 * and write a custom range back into the filter state.
 */
package com.calnono.one.torladex.ui.feature.nordarel

import accessibility.toAnnotatedString
import app.common.view.getDayOfMonth
import app.common.view.getMonth
import app.common.view.getYear
import app.datetime.formatCalendar
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.strings.StringReplacement
import torladex.state.TorlaDexFilterState
import java.util.Calendar

interface NordaRelContext {
    fun getStringLoader(): LocalizedStrings
    fun getTimeManager(): TimeManager
    fun formatDeferredDate(deferredDateFrom: Calendar): String

    /**
     * Compares only day of month, month and year, so two calendars at different hours of the same
     * date count as equal.
     */
    fun isSameDay(firstDate: Calendar, secondDate: Calendar): Boolean =
        getDayOfMonth(firstDate) == getDayOfMonth(secondDate) &&
                getMonth(firstDate) == getMonth(secondDate) &&
                getYear(firstDate) == getYear(secondDate)

    /**
     * The start date comes from getToCalendar, and getStartOfMonth is used only when that returns
     * null.
     */
    fun resolveDateFrom(state: TorlaDexFilterState): Calendar = state.getToCalendar() ?: state.getStartOfMonth()

    // The end date never goes past today.
    fun resolveDateTo(state: TorlaDexFilterState?): Calendar = state?.getEndOfMonth()
        ?.let { monthEnd -> if (monthEnd.after(getTimeManager().getToday())) getTimeManager().getToday() else monthEnd }
        ?: getTimeManager().getToday()

    /**
     * The date passes through formatDeferredDate and goes into the dateFromLabel resource as a
     * date replacement, so the implementer's formatter sets how the date looks.
     */
    fun formatDateFromLabel(dateFrom: Calendar): CharSequence = getStringLoader().formatString(
        ResourceIds2.dateFromLabel, StringReplacement.forDate().withText(formatDeferredDate(dateFrom))
    )

    fun formatDateToLabel(dateTo: Calendar): CharSequence = getStringLoader().formatString(
        ResourceIds2.dateToLabel, StringReplacement.forDate().withText(formatDeferredDate(dateTo))
    )

    /**
     * Uses the fixed DD7MM7YYYY pattern through formatCalendar and does not call
     * formatDeferredDate, so its output can differ from the labels.
     */
    fun formatDate(date: Calendar): String = formatCalendar(
        getTimeManager(), date, TimeManager.TimeFormat.DD7MM7YYYY, getStringLoader()
    )

    /**
     * The title is turned into a plain String and the description into an annotated string, and
     * font scaling is turned on.
     */
    fun buildVerificationModel() = VerificationModel(
        title = getStringLoader().getString(ResourceIds2.verificationTitle).toString(),
        description = getStringLoader().getString(ResourceIds2.verificationDescription).toAnnotatedString(),
        fontScaling = true
    )

    /**
     * Does nothing when infoWrapper is null. It neither caps dateFrom nor checks it against
     * dateTo.
     */
    fun applyCustomDates(dateFrom: Calendar, dateTo: Calendar, infoWrapper: TorlaDexFilterState?) {
        if (infoWrapper != null) {
            infoWrapper.setViewTempType(TorlaDexViewTempTypeModel.CUSTOM)
            infoWrapper.setStartOfMonth(dateFrom)
            // Caps the end at today: if today is the 10th and dateTo is the 20th, the stored end
            // is the 10th.
            infoWrapper.setEndOfMonth(
                if (dateTo.after(getTimeManager().getToday())) getTimeManager().getToday() else dateTo
            )
        }
    }
}
