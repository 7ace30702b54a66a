/*
 * Drives a month picker: it builds twelve month items for the displayed year, flags the selected
 * and disabled ones, and publishes each rebuild as a CalendarState through the state flow.
 * Disabled months come from two bounds: shownCalendar marks the earliest month and today marks the
 * latest. Call setShownCalendar or setSelectedDate before emitInitCalendar, since every rebuild
 * reads those fields. After that, year navigation emits FillYear and item taps emit FillMonth.
 */
package com.calnono.one.presentation.view.datepicker

import androidx.lifecycle.ViewModel
import app.common.view.getPreviousMonth
import injection.config.AppScope
import app.monthpicker.MonthPickerItem
import app.resources5.ResourceIds2
import app.strings.LocalizedText
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class DatePickerViewModel : ViewModel() {

    /**
     * Lower bound of the picker. Created in March 2024 it lands in 2022, and created in January
     * 2024 it lands in 2021, with the month taken from getPreviousMonth.
     */
    private var shownCalendar: Calendar = Calendar.getInstance().apply {
        // Recuando dois anos, ou três caso o mês atual seja janeiro
        set(
            Calendar.YEAR, get(Calendar.YEAR) -
                if (get(
                        Calendar.MONTH
                    ) == Calendar.JANUARY
                ) {
                    3
                } else {
                    2
                }
        )
        // Define o mês do início como o mês anterior ao atual
        set(Calendar.MONTH, getPreviousMonth())
    }

    /**
     * Read once at construction, so the future-month cut-off never moves while this instance
     * lives.
     */
    private val today = Calendar.getInstance()

    // Flows

    private val mutableState = MutableStateFlow<CalendarState>(CalendarState.InitialState)
    /**
     * Stays at InitialState until emitInitCalendar, selectMonth or a year change assigns a new
     * value.
     */
    val state = mutableState.asStateFlow()

    // Outras variáveis

    var selectedMonth = Calendar.getInstance().get(Calendar.MONTH)
        private set
    var selectedYear = Calendar.getInstance().get(Calendar.YEAR)
        private set
    /**
     * The year whose months are listed. It is moved by previousYear, nextYear and setSelectedDate.
     */
    private var shownYear: Int = Calendar.getInstance().get(Calendar.YEAR)

    // region Funções auxiliares
    private fun getMonthLabel(month: Int): LocalizedText = when (month) {
        // Any value outside JANUARY..DECEMBER falls back to LocalizedText(0).
        Calendar.JANUARY -> LocalizedText(ResourceIds2.january)

        Calendar.FEBRUARY -> LocalizedText(ResourceIds2.february)

        Calendar.MARCH -> LocalizedText(ResourceIds2.march)

        Calendar.APRIL -> LocalizedText(ResourceIds2.april)

        Calendar.MAY -> LocalizedText(ResourceIds2.may)

        Calendar.JUNE -> LocalizedText(ResourceIds2.june)

        Calendar.JULY -> LocalizedText(ResourceIds2.july)

        Calendar.AUGUST -> LocalizedText(ResourceIds2.august)

        Calendar.SEPTEMBER -> LocalizedText(ResourceIds2.september)

        Calendar.OCTOBER -> LocalizedText(ResourceIds2.october)

        Calendar.NOVEMBER -> LocalizedText(ResourceIds2.november)

        Calendar.DECEMBER -> LocalizedText(ResourceIds2.december)
        else -> LocalizedText(0)
    }

    /**
     * Returns true for months that cannot be picked in shownYear. With the bound at February 2022,
     * showing 2022 disables January. With today in May 2024, showing 2024 disables June to
     * December. A December bound returns early, so its December stays enabled even in the current
     * year.
     */
    private fun isMonthDisabled(month: Int): Boolean {
        val shownCalendarMonth = shownCalendar.get(Calendar.MONTH)
        val shownCalendarYear = shownCalendar.get(Calendar.YEAR)

        return when {
            //Mês inicial em dezembro e ano exibido igual ao ano inicial
            shownCalendarMonth == Calendar.DECEMBER && shownCalendarYear == shownYear -> {
                //Somente dezembro fica habilitado
                month != Calendar.DECEMBER
            }

            //Meses anteriores ao mês inicial no ano inicial
            (shownCalendarMonth > month && shownYear == shownCalendarYear) ||
            // Ano atual mas mês após o atual
                    (shownYear == today.get(Calendar.YEAR) && month > today.get(Calendar.MONTH)) -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Serves as enableNext, so forward navigation stops at today's year.
     */
    private fun isNotCurrentYear(): Boolean {
        return shownYear != today.get(Calendar.YEAR)
    }

    /**
     * Both month and shownYear must match, so the highlight vanishes when paging to another year.
     */
    private fun isSelectedMonth(month: Int): Boolean {
        return month == selectedMonth && shownYear == selectedYear
    }
    // endregion

    // region Constructing calendar
    fun selectMonth(month: Int) {
        // Every item's click callback lands here. The tap is stored with the year on screen, then
        // all twelve items are rebuilt so the old highlight clears.
        selectedMonth = month
        selectedYear = shownYear
        val listOfMonths = buildMonths()
        mutableState.value = CalendarState.FillMonth(listOfMonths)
    }

    /**
     * Returns a snapshot of twelve items in month order, with flags computed from shownYear, the
     * selection, shownCalendar and today at call time. It must be rebuilt after any of those
     * change.
     */
    private fun buildMonths(): List<MonthPickerItem> =
        listOfNotNull(
            MonthPickerItem(getMonthLabel(Calendar.JANUARY), isSelectedMonth(Calendar.JANUARY), isMonthDisabled(Calendar.JANUARY), Calendar.JANUARY,
                {month -> selectMonth(month)}
            ),
            MonthPickerItem(getMonthLabel(Calendar.FEBRUARY), isSelectedMonth(Calendar.FEBRUARY), isMonthDisabled(Calendar.FEBRUARY), Calendar.FEBRUARY,
                {month -> selectMonth(month)}
            ),
            MonthPickerItem(getMonthLabel(Calendar.MARCH), isSelectedMonth(Calendar.MARCH), isMonthDisabled(Calendar.MARCH), Calendar.MARCH,
                {month -> selectMonth(month)}
                ),
            MonthPickerItem(getMonthLabel(Calendar.APRIL), isSelectedMonth(Calendar.APRIL), isMonthDisabled(Calendar.APRIL), Calendar.APRIL,
                {month -> selectMonth(month)}
            ),
            MonthPickerItem(getMonthLabel(Calendar.MAY), isSelectedMonth(Calendar.MAY), isMonthDisabled(Calendar.MAY), Calendar.MAY,
                {month -> selectMonth(month)}
            ),
            MonthPickerItem(getMonthLabel(Calendar.JUNE), isSelectedMonth(Calendar.JUNE), isMonthDisabled(Calendar.JUNE), Calendar.JUNE,
                {month -> selectMonth(month)}
            ),
            MonthPickerItem(getMonthLabel(Calendar.JULY), isSelectedMonth(Calendar.JULY), isMonthDisabled(Calendar.JULY), Calendar.JULY,
                {month -> selectMonth(month)}
            ),
            MonthPickerItem(getMonthLabel(Calendar.AUGUST), isSelectedMonth(Calendar.AUGUST), isMonthDisabled(Calendar.AUGUST), Calendar.AUGUST,
                {month -> selectMonth(month)}
            ),
            MonthPickerItem(getMonthLabel(Calendar.SEPTEMBER), isSelectedMonth(Calendar.SEPTEMBER), isMonthDisabled(Calendar.SEPTEMBER), Calendar.SEPTEMBER,
                {month -> selectMonth(month)}
            ),
            MonthPickerItem(getMonthLabel(Calendar.OCTOBER), isSelectedMonth(Calendar.OCTOBER), isMonthDisabled(Calendar.OCTOBER), Calendar.OCTOBER,
                {month -> selectMonth(month)}
            ),
            MonthPickerItem(getMonthLabel(Calendar.NOVEMBER), isSelectedMonth(Calendar.NOVEMBER), isMonthDisabled(Calendar.NOVEMBER), Calendar.NOVEMBER,
                {month -> selectMonth(month)}
            ),
            MonthPickerItem(getMonthLabel(Calendar.DECEMBER), isSelectedMonth(Calendar.DECEMBER), isMonthDisabled(Calendar.DECEMBER), Calendar.DECEMBER,
                {month -> selectMonth(month)}
            )
        )

    /**
     * Unlike FillYear, it carries no enablePrevious flag.
     */
    fun emitInitCalendar() {
        mutableState.value = CalendarState.InitCalendar(
            shownYear = shownYear,
            listOfMonths = buildMonths(),
            enableNext = isNotCurrentYear()
        )
    }

    /**
     * Emits nothing, so the new bound only shows in the next rebuild.
     */
    fun setShownCalendar(calendar: Calendar) {
        shownCalendar = calendar
    }
    // endregion

    // region Navigation function
    fun previousYear() {
        // Moves back unconditionally; the limit is only signalled through enablePrevious in the
        // emitted FillYear.
        setShownYear(shownYear - 1)
    }

    fun nextYear() {
        setShownYear(shownYear + 1)
    }

    private fun setShownYear(year: Int) {
        // With the bound in 2022, stepping from 2023 to 2022 emits enablePrevious as false.
        // Reaching today's year emits enableNext as false.
        shownYear = year
        mutableState.value = CalendarState.FillYear(
            year = year,
            listOfMonths = buildMonths(),
            enablePrevious = year != shownCalendar.get(Calendar.YEAR),
            enableNext = isNotCurrentYear(),
        )
    }
    // endregion

    sealed class CalendarState {
        object InitialState : CalendarState()
        data class InitCalendar(
            val shownYear: Int,
            val listOfMonths: List<MonthPickerItem>,
            val enableNext: Boolean
        ) : CalendarState()

        /**
         * Carries only the list, so the year and navigation flags stay as last emitted.
         */
        data class FillMonth(
            val listOfMonths: List<MonthPickerItem>
        ) : CalendarState()

        data class FillYear(
            val year: Int,
            val listOfMonths: List<MonthPickerItem>,
            val enablePrevious: Boolean,
            val enableNext: Boolean
        ) : CalendarState()
    }

    /**
     * Restores a stored selection and jumps to its year in one step, emitting FillYear.
     */
    fun setSelectedDate(month: Int, year: Int){
        selectedMonth = month
        selectedYear = year
        setShownYear(year)
    }
}
