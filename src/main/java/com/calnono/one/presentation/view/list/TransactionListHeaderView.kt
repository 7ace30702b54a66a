/*
 * Header for a group of transactions that shows a formatted date label and, optionally, a year.
 * bindData picks a formatting path from the DateFormatType subtype. Each path joins a
 * SimpleDateFormat result with a localized day label (today, yesterday or weekday name), either in
 * a fixed order or through a string template. init injects the LocalizedStrings and inflates the
 * layout, and both must be done before bindData runs.
 */
package com.calnono.one.presentation.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.view.applyAccessibilityOptions
import app.common.view.formatTitle
import app.common.view.getYear
import component.ComponentProvider
import app.lifecycle6.ViewInjectorComponent
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.extension.isToday
import com.calnono.one.domain.common.extension.isYesterday
import com.calnono.one.presentation.databinding.TransactionListHeaderViewBinding
import com.calnono.one.strings.StringReplacement
import listitems2.isRight
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class TransactionListHeaderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Filled by component.inject in init and read by every path that builds a day label.
     */
    @Inject internal lateinit var stringLoader: LocalizedStrings

    private val binding: TransactionListHeaderViewBinding

    private fun hideYear() {
        // amountText holds the year, not an amount.
        binding.amountText.visibility = View.GONE
    }

    private fun showYear() {
        binding.amountText.visibility = View.VISIBLE
    }

    private fun setDate(text: String) {
        binding.titleText.text = text
    }

    private fun setYear(text: String) {
        binding.amountText.text = text
    }

    private fun formatDayLabel(date: Date): String {
        return resolveDayLabel(date, true)
    }

    /**
     * Gives the formatted date, a comma and the day label; without showDayText only the formatted
     * date.
     */
    private fun formatDayMonth(dataType: DateFormatType.FullMonthType): String {
        return if (dataType.showDayText) {
            val dateText = formatDate(dataType.date, dataType.pattern)
            val dayText = resolveDayLabel(dataType.date, true)

            "$dateText, $dayText"
        } else {
            formatDate(dataType.date, dataType.pattern)
        }
    }

    /**
     * Same parts as formatDayMonth in reverse order: day label, comma, formatted date.
     */
    private fun formatMonthDay(dataType: DateFormatType.ShortenedMonthType): String {
        return if (dataType.showDayText) {
            val dayText = resolveDayLabel(dataType.date, true)
            val dateText = formatDate(dataType.date, dataType.pattern)

            "$dayText, $dateText"
        } else {
            formatDate(dataType.date, dataType.pattern)
        }
    }

    /**
     * The showDayText path goes through formatTodayLabel, which never uses the today or yesterday
     * words.
     */
    private fun formatRelative(dataType: DateFormatType.ShortenedMonthVerticalBarType): String {
        return if (dataType.showDayText) {
            formatTodayLabel(dataType)
        } else {
            formatDate(dataType.date, dataType.pattern)
        }
    }

    /**
     * The uppercased date and the day label, which may be the today or yesterday word, are
     * combined through the display_date_format template.
     */
    private fun formatHighlighted(dataType: DateFormatType.ShortenedMonthVerticalBarAltType): String {
        return if (dataType.showDayText) {
            val dateText = formatDate(dataType.date, dataType.pattern).uppercase()
            val dayText = resolveDayLabel(dataType.date, true)

            stringLoader.formatString(
                ResourceIds2.display_date_format,
                StringReplacement.forDate().withText(dateText),
                StringReplacement.forValue().withText(dayText)
            ).toString()
        } else {
            formatDate(dataType.date, dataType.pattern)
        }
    }

    /**
     * Returns the year text from getWeekNumber, which reads the calendar's year, not a week
     * number.
     */
    private fun formatYear(date: Date): String {
        return getWeekNumber(date)
    }

    /**
     * Today is checked before yesterday; with formatToday false, or for any other date, the
     * weekday name from pattern EEEE goes through formatTitle.
     */
    private fun resolveDayLabel(date: Date, formatToday: Boolean): String {
        return when {
            formatToday && date.isToday() -> stringLoader.getString(ResourceIds2.transactionsPdfDateToday).toString()

            formatToday && date.isYesterday() -> stringLoader.getString(ResourceIds2.transactionsPdfDateYesterday).toString()

            else -> formatTitle(formatDate(date, "EEEE"))
        }
    }

    private fun formatTodayLabel(dataType: DateFormatType.ShortenedMonthVerticalBarType): String {
        val dateText = formatDate(dataType.date, dataType.pattern).uppercase()
        val dayText = resolveDayLabel(dataType.date, false)
        // Only the template depends on the day: today uses display_date_today_format and any other
        // date display_date_format; the day label is always the weekday name.
        val patternText = if (dataType.date.isToday()) ResourceIds2.display_date_today_format else ResourceIds2.display_date_format

        return stringLoader.formatString(patternText, StringReplacement.forDate().withText(dateText), StringReplacement.forValue().withText(dayText)).toString()
    }

    private fun formatDate(date: Date, format: String): String {
        // A new formatter is built on each call in the current default locale, so a locale change
        // shows on the next bind.
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    private fun getWeekNumber(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.getYear().toString()
    }

    private fun formatDataType(dataType: DateFormatType): String {
        // OnlyYearType yields an empty date label; bindData can still show its year.
        return when (dataType) {
            is DateFormatType.FullMonthType -> formatDayMonth(dataType)
            is DateFormatType.ShortenedMonthType -> formatMonthDay(dataType)
            is DateFormatType.OnlyDaysType -> formatDayLabel(dataType.date)
            is DateFormatType.ShortenedMonthVerticalBarType -> formatRelative(dataType)
            is DateFormatType.ShortenedMonthVerticalBarAltType -> formatHighlighted(dataType)
            is DateFormatType.OnlyYearType -> ""
        }
    }

    fun bindData(dataType: DateFormatType) {
        binding.container.applyAccessibilityOptions(inner = true)
        // The description always ends with the year, even when the year view is hidden, and
        // formatDataType runs again for the title below.
        binding.container.contentDescription = "${formatDataType(dataType)} ${formatYear(dataType.date)}"

        setDate(formatDataType(dataType))

        // Any yearPosition for which isRight is false hides the year view.
        if (dataType.yearPosition.isRight()) {
            setYear(formatYear(dataType.date))
            showYear()
        } else {
            hideYear()
        }
    }

    init {
        // Looks up the injector component exposed by the application
        val component = sequenceOf(this.context.applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is ViewInjectorComponent } as? ViewInjectorComponent
        // Only the application context is searched; the component is null if that context is not a
        // ComponentProvider or its component is not a ViewInjectorComponent.
        if (component == null) {
            val simpleName = ViewInjectorComponent::class.java.simpleName
            // error throws IllegalStateException, so the view cannot be built without that
            // component.
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Injection comes before inflation, and binding, a val with no initializer, gets its only
        // value here.
        component.inject(this)
        binding = TransactionListHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
