package selveria.period

/**
 * The number part of a tax settlement period: a plain ordinal (half-year, quarter, month), a
 * decade (ten-day part) of a month, or a named value such as a year or a day typed by the user.
 * Data classes, so TaxPeriodValuesProvider finds a stored number in its lists by equality.
 */
sealed interface PeriodNumber {

    data class NumberedPeriod(val number: Int) : PeriodNumber

    data class DecadeOfMonth(val decade: Int, val month: Int) : PeriodNumber

    data class NamedPeriod(val value: String) : PeriodNumber
}
