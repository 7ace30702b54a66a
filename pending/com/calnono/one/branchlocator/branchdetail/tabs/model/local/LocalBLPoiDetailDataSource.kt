/*
 * Turns a BLPoi into what a detail screen shows: a schedule state with per-day hours, grouped
 * weekday rows, upcoming special days, an open, closing-soon or closed status, and optional ATM or
 * branch service sections. buildSchedule derives a BLSchedule2 from the POI's working days.
 * scheduleToList and setupClosingText take that result back with the same POI, so build the
 * schedule first and pass it in unchanged. The only shared state is the injected Context, used for
 * localized strings, and the two separator constants.
 */
package com.calnono.one.branchlocator.branchdetail.tabs.model.local

import injection.config.AppScope
import android.content.Context
import com.calnono.one.branchlocator.BLPoi
import com.calnono.one.branchlocator.R
import com.calnono.one.branchlocator.branchdetail.tabs.BLAtmDetailServices
import com.calnono.one.branchlocator.branchdetail.tabs.BLBranchDetailServices
import com.calnono.one.branchlocator.branchdetail.tabs.BLDetailScheduleClosingType
import com.calnono.one.branchlocator.branchdetail.tabs.model.BLDay2
import com.calnono.one.branchlocator.branchdetail.tabs.model.BLDays2
import com.calnono.one.branchlocator.branchdetail.tabs.model.BLPoiDetailDataSource
import com.calnono.one.branchlocator.branchdetail.tabs.model.BLSchedule2
import com.calnono.one.branchlocator.branchdetail.tabs.model.BLScheduleState
import com.squareup.anvil.annotations.ContributesBinding
import app.logging3.Logger2 as Logger
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Registers this class as the BLPoiDetailDataSource implementation in AppScope, with the Context
 * supplied by the constructor.
 */
@ContributesBinding(AppScope::class)
class LocalBLPoiDetailDataSource(val context: Context): BLPoiDetailDataSource {

    /**
     * Appended after every day label and special-day date, so rows read like "Mon :" or "dd-MM:".
     */
    private val endSeparator = ":"
    /**
     * Joins merged day labels such as "Mon - Fri :" and also splits a single "HH:mm-HH:mm" range
     * in setupClosingText, so changing it affects both.
     */
    private val dateDelimiter = "-"

    /**
     * Returns allDays only when all seven days carry the same round-the-clock string, all
     * "00:00-23:59" or all "00:00-24:00". A mix of the two, a missing day or a day with extra
     * ranges yields null, and the caller falls back to custom.
     */
    private fun checkBLDay24h(days: MutableList<BLDay2>): BLSchedule2? {
        val listAll = days.filter { it.value == "00:00-23:59" }
        val listAll24h = days.filter { it.value == "00:00-24:00" }
        return if (listAll.size == 7 || listAll24h.size == 7) {
            BLSchedule2(BLScheduleState.allDays)
        } else {
            null
        }
    }

    /**
     * Appends the current year to the "MM-dd" text and returns true only when that midnight lies
     * strictly after now. Today's entry and earlier entries this year therefore return false, and
     * the non-lenient parser also returns false for impossible or malformed days.
     */
    private fun checkSpecialDayPassed(specialDay: BLPoi.Schedule.SpecialDay): Boolean {
        val today = Calendar.getInstance().time
        val thisYear = Calendar.getInstance().get(Calendar.YEAR).toString()
        val date = "${specialDay.date}-$thisYear"
        val dateFormat: DateFormat = SimpleDateFormat("MM-dd-yyyy")
        dateFormat.isLenient = false
        try {
            val dateSpecial = dateFormat.parse(date)
            if (dateSpecial.after(today)) {
                return true
            }
        } catch (e: ParseException) {
            return false
        }
        return false
    }

    /**
     * Collapses consecutive weekdays with identical hours into one labelled row and returns
     * (label, hours) pairs in input order. A day merges only when the last row's hours match
     * exactly and the tracked ordinal is one less, so days must come in week order and a skipped
     * day starts a new row.
     */
    private fun createCustomSchedule(schedule2: BLSchedule2?): List<Pair<String, String>> {

        val schedulePairList = mutableListOf<Pair<String, String>>()
        var previousDayValue: Int? = null
        if (schedule2?.days != null) {
            schedule2.let {
                for (scheduleDay in it.days) {
                    // The first weekday (ordinal 0), or the only day of a one-day list, opens a
                    // row labelled with its three-letter abbreviation, a space and the separator.
                    // Later days read the last row, so one must already exist.
                    if (scheduleDay.day?.ordinal == 0 || it.days.size == 1) {
                        previousDayValue = scheduleDay.day?.ordinal
                        schedulePairList.add(Pair(
                            context.resources.getString(
                                scheduleDay.day?.value ?: 0
                            ).substring(0, 3) + " " + endSeparator,
                            scheduleDay.value ?: ""
                        ))
                    } else {
                        val lastItem = schedulePairList.last()
                        // For Monday to Friday all "09:00-18:00", "Mon :" becomes "Mon - Tue :"
                        // and so on up to "Mon - Fri :".
                        if (lastItem.second == scheduleDay.value && previousDayValue == (scheduleDay.day?.ordinal?.minus(1))) {
                            previousDayValue = scheduleDay.day?.ordinal
                            val dayString = context.resources.getString(
                                scheduleDay.day?.value ?: 0
                            ).substring(0, 3)
                            // Labels longer than four characters are in the "Mon :" or range form,
                            // so only their first three characters are kept as the range start.
                            var newString =
                                if (lastItem.first.length > 4) lastItem.first.substring(
                                    0,
                                    3
                                ) + " $dateDelimiter $dayString $endSeparator" else "${lastItem.first} $dateDelimiter $dayString $endSeparator"
                            schedulePairList.remove(lastItem)
                            schedulePairList.add(Pair(newString, scheduleDay.value ?: ""))
                        } else {
                            // Different hours or a gap in the week start a fresh row, and this
                            // label has no space before the separator.
                            previousDayValue = scheduleDay.day?.ordinal
                            schedulePairList.add(Pair(
                                context.resources.getString(
                                    scheduleDay.day?.value ?: 0
                                ).substring(0, 3) + endSeparator,
                                scheduleDay.value ?: ""
                            ))
                        }
                    }
                }
            }
        }
        // Days whose hours joined to an empty string still take part in grouping above and are
        // dropped only here.
        return schedulePairList.filter { day -> day.second != "" }.toList()
    }

    /**
     * Builds one (date label, hours) row: the "MM-dd" date is reformatted to "dd-MM" and followed
     * by the separator, and each time entry becomes its own line.
     */
    private fun createSingleSpecialSchedule(specialDay: BLPoi.Schedule.SpecialDay): Pair<String, String> {
        var date = specialDay.date
        val originalFormat: DateFormat = SimpleDateFormat("MM-dd")
        val targetFormat = SimpleDateFormat("dd-MM")
        // This parser is lenient by default, unlike the one in checkSpecialDayPassed, and a failed
        // parse leaves the raw text as the label.
        try {
            val dateObject = originalFormat.parse(date)
            date = targetFormat.format(dateObject)
        } catch (e: ParseException) {
            // Keep the original date when it cannot be parsed.
        }
        date += endSeparator

        val time = StringBuilder()
        // A null entry shows as the localized closed text on its own line, and an empty list shows
        // only that text. Newlines go between entries, not after the last.
        if (specialDay.time.isNotEmpty()) {
            for (i in 0 until specialDay.time.size) {
                if (specialDay.time[i] != null) {
                    time.append(specialDay.time[i])
                } else {
                    time.append(context.resources.getString(R.string.bl_closed))
                }
                if (i != specialDay.time.size - 1) {
                    time.append("\n")
                }
            }
        } else {
            time.append(context.resources.getString(R.string.bl_closed))
        }
        return Pair(date, time.toString())
    }

    /**
     * Without working-day data, an object type code that lowercases to "corresponsales" counts as
     * open all days and any other as closed. With working-day data where every day is null or
     * empty, the result is also closed.
     */
    private fun loadAtmSchedule2(atm: BLPoi): BLSchedule2 {
        val workingDay = atm.schedule?.workingDay
        if (workingDay != null) {
            if (workingDay.monday.isNullOrEmpty() &&
                workingDay.tuesday.isNullOrEmpty() &&
                workingDay.wednesday.isNullOrEmpty() &&
                workingDay.thursday.isNullOrEmpty() &&
                workingDay.friday.isNullOrEmpty() &&
                workingDay.saturday.isNullOrEmpty() &&
                workingDay.sunday.isNullOrEmpty()
            ) {
                return BLSchedule2(BLScheduleState.closed)
            }
        } else {
            return if (atm.objectType.code.lowercase(Locale.getDefault()) == "corresponsales") {
                BLSchedule2(BLScheduleState.allDays)
            } else {
                BLSchedule2(BLScheduleState.closed)
            }
        }

        // Days are added Monday to Sunday, the order createCustomSchedule relies on. A null day is
        // skipped, an empty list becomes a day with an empty value, and several ranges are joined
        // with newlines.
        val days = mutableListOf<BLDay2>()

        workingDay?.monday?.let { BLDay2(BLDays2.MONDAY, it.joinToString("\n")) }?.let { days.add(it) }
        workingDay?.tuesday?.let { BLDay2(BLDays2.TUESDAY, it.joinToString("\n")) }?.let { days.add(it) }
        workingDay?.wednesday?.let { BLDay2(BLDays2.WEDNESDAY, it.joinToString("\n")) }?.let {
            days.add(it)
        }
        workingDay?.thursday?.let { BLDay2(BLDays2.THURSDAY, it.joinToString("\n")) }?.let {
            days.add(it)
        }
        workingDay?.friday?.let { BLDay2(BLDays2.FRIDAY, it.joinToString("\n")) }?.let { days.add(it) }
        workingDay?.saturday?.let { BLDay2(BLDays2.SATURDAY, it.joinToString("\n")) }?.let {
            days.add(
                it
            )
        }
        workingDay?.sunday?.let { BLDay2(BLDays2.SUNDAY, it.joinToString("\n")) }?.let { days.add(it) }

        return checkBLDay24h(days) ?: BLSchedule2(BLScheduleState.custom, days.toList())
    }

    /**
     * These helpers pair a status with a minute count, which only CLOSE_SOON carries.
     */
    private fun setClosingTextClosed(): Pair<BLDetailScheduleClosingType, Long?> {
        return Pair(BLDetailScheduleClosingType.CLOSED, null)
    }

    private fun setClosingTextOpen(): Pair<BLDetailScheduleClosingType, Long?> {
        return Pair(BLDetailScheduleClosingType.OPEN, null)
    }

    private fun setClosingTextSoon(diff: Long?): Pair<BLDetailScheduleClosingType, Long?> {
        return Pair(BLDetailScheduleClosingType.CLOSE_SOON, diff)
    }

    override fun buildSchedule(blPoi: BLPoi): BLSchedule2 {
        return loadAtmSchedule2(blPoi)
    }

    /**
     * Returns null when the POI has no special days. Otherwise it returns only the entries
     * checkSpecialDayPassed accepts, which may be an empty list.
     */
    override fun buildSpecialDay(blPoi: BLPoi): MutableList<Pair<String, String>>? {
        val specialDay = blPoi.schedule?.specialDay
        if (specialDay.isNullOrEmpty()) {
            return null
        }
        val list = blPoi.schedule?.specialDay
        val specialSchedulePairList = mutableListOf<Pair<String, String>>()
        list?.let {
            for (scheduleDay in list) {
                if (checkSpecialDayPassed(scheduleDay)) {
                    specialSchedulePairList.add(createSingleSpecialSchedule(scheduleDay))
                }
            }
        }
        return specialSchedulePairList
    }

    /**
     * Leaves each section null when its text is blank or its list is empty. Financial services are
     * requested with true here and with false for branches.
     */
    override fun loadAtmDetailServices(blPoi: BLPoi): BLAtmDetailServices {
        val phone = if (blPoi.phone.isNotEmpty() && blPoi.phone.isNotBlank()) blPoi.phone else null

        val services = if (blPoi.getLocationServices(context).isNotEmpty() && blPoi.getLocationServices(context).isNotBlank()) blPoi.getLocationServices(context) else null

        var schedule: String? = null
        // Cash hours are joined with newlines only when the first entry is non-null, and later
        // entries are appended through toString.
        if (!blPoi.scheduleCash.isNullOrEmpty() && blPoi.scheduleCash[0] != null) {
            schedule = blPoi.scheduleCash[0]
            for (i in 1 until blPoi.scheduleCash.size) {
                schedule += "\n" + blPoi.scheduleCash[i].toString()
            }
        }

        val newsAndNotices = if (blPoi.richTexts.isNullOrEmpty()) null else blPoi.getNewsAndNotices(context).toString()

        val basicServices = if (blPoi.comercialProducts != null && blPoi.comercialProducts.size > 0) blPoi.getBasicServices(context) else null

        val accessibility = if (blPoi.getBranchAccessibility(context).isNotEmpty() && blPoi.getBranchAccessibility(context).isNotBlank()) blPoi.getBranchAccessibility(context) else null

        val sectionServices = if (blPoi.getFinancialServices(context, true).isNotEmpty() || blPoi.getNonFinancialServices(context).isNotEmpty()) {
            Pair(
                blPoi.getFinancialServices(context, true),
                blPoi.getNonFinancialServices(context)
            )
        } else {
            null
        }

        return BLAtmDetailServices(
            phone,
            services,
            schedule,
            newsAndNotices,
            basicServices,
            accessibility,
            sectionServices
        )
    }

    /**
     * Same blank-to-null rules as loadAtmDetailServices, but without location or basic services
     * and with the financial-services flag false.
     */
    override fun loadBranchDetailServices(branch: BLPoi): BLBranchDetailServices {
        val phone = if (branch.phone.isNotEmpty() && branch.phone.isNotBlank()) branch.phone else null

        var schedule: String? = null
        if (!branch.scheduleCash.isNullOrEmpty() && branch.scheduleCash[0] != null) {
            schedule = branch.scheduleCash[0]
            for (i in 1 until branch.scheduleCash.size) {
                schedule += "\n" + branch.scheduleCash[i].toString()
            }
        }

        val newsAndNotices = if (branch.richTexts.isNullOrEmpty()) null else branch.getNewsAndNotices(
            context
        ).toString()

        val sectionServices = if (branch.getFinancialServices(context, false).isNotEmpty() || branch.getNonFinancialServices(context).isNotEmpty()) {
            Pair(
                branch.getFinancialServices(context, false),
                branch.getNonFinancialServices(context)
            )
        } else {
            null
        }

        val accessibility = if (branch.getBranchAccessibility(context).isNotEmpty() && branch.getBranchAccessibility(context).isNotBlank()) branch.getBranchAccessibility(context) else null

        return BLBranchDetailServices(
            phone,
            schedule,
            newsAndNotices,
            sectionServices,
            accessibility
        )
    }

    /**
     * allDays yields no rows, closed yields one row with the localized closed text and empty
     * hours, and custom yields the grouped weekday rows.
     */
    override fun scheduleToList(blPoi: BLPoi, schedule2: BLSchedule2): List<Pair<String, String>> {
        return when (schedule2.state) {
            BLScheduleState.allDays -> {
                emptyList()
            }
            BLScheduleState.closed -> {
                listOf(Pair(context.resources.getString(R.string.bl_closed), ""))
            }
            BLScheduleState.custom -> createCustomSchedule(schedule2)
        }
    }

    /**
     * Returns the status with an optional minute count, plus a flag that stays true only for
     * allDays. The status starts as CLOSED, and for custom schedules it is replaced only when
     * today has a single usable range.
     */
    override fun setupClosingText(blPoi: BLPoi, schedule2: BLSchedule2): Pair<Pair<BLDetailScheduleClosingType, Long?>, Boolean> {
        var current: Date? = Date()
        var end: Date? = Date()
        var closingText: Pair<BLDetailScheduleClosingType, Long?> = Pair(BLDetailScheduleClosingType.CLOSED, null)

        var isClosing = true

        when (schedule2.state) {
            BLScheduleState.allDays -> {
                closingText = setClosingTextOpen()
            }
            BLScheduleState.closed -> {
                closingText = setClosingTextClosed()
                isClosing = false
            }
            BLScheduleState.custom -> {

                // Reformatting and reparsing keeps only hours and minutes, so now sits on the same
                // base day as the parsed start and end and they compare by time of day alone.
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                current = sdf.parse(sdf.format(current))

                val calendar = Calendar.getInstance()
                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

                var hours: MutableList<String>? = ArrayList()

                // Today's hours come from the POI's raw working days for the current weekday, not
                // from schedule2.
                when (dayOfWeek) {
                    Calendar.MONDAY -> hours = blPoi.schedule?.workingDay?.monday
                    Calendar.TUESDAY -> hours = blPoi.schedule?.workingDay?.tuesday
                    Calendar.WEDNESDAY -> hours = blPoi.schedule?.workingDay?.wednesday
                    Calendar.THURSDAY -> hours = blPoi.schedule?.workingDay?.thursday
                    Calendar.FRIDAY -> hours = blPoi.schedule?.workingDay?.friday
                    Calendar.SATURDAY -> hours = blPoi.schedule?.workingDay?.saturday
                    Calendar.SUNDAY -> hours = blPoi.schedule?.workingDay?.sunday
                }

                // None or several ranges for today keep the CLOSED default.
                if (hours != null && hours.size == 1 && schedule2.state == BLScheduleState.custom) {
                    val text = hours[0]

                    // Shorter text cannot hold both a start and an end, so it also keeps CLOSED.
                    if (hours[0].length > 5) {

                        val hoursText = text.split(dateDelimiter).toTypedArray()

                        if (hoursText.size > 1) {
                            var start: Date?
                            try {
                                start =
                                    SimpleDateFormat("HH:mm", Locale.getDefault()).parse(hoursText[0])
                                end =
                                    SimpleDateFormat("HH:mm", Locale.getDefault()).parse(hoursText[1])
                            } catch (exception: ParseException) {
                                Logger.logError(
                                    LocalBLPoiDetailDataSource::class.java.simpleName,
                                    "ParseException",
                                    exception
                                )
                                // The present instant lies far after the reparsed current time, so
                                // a parse failure ends as CLOSED.
                                start = Date()
                                end = Date()
                            }

                            // Open only strictly between start and end. With "09:00-18:00", 12:00
                            // gives 360 minutes and OPEN, 17:30 gives CLOSE_SOON with 30, and
                            // exactly 09:00 or 18:00 gives CLOSED.
                            closingText = if (current != null && current.after(start) && current.before(end)) {
                                // Truncating division turns milliseconds into whole minutes, so
                                // 59.9 minutes counts as 59.
                                val diff = ((end!!.time - current.time) / 60_000)
                                if (diff < 60) setClosingTextSoon(diff) else setClosingTextOpen()
                            } else {
                                setClosingTextClosed()
                            }
                        }
                    }
                }
                // Custom schedules report false whatever status was computed.
                isClosing = false
            }
        }

        return Pair(closingText, isClosing)
    }
}
