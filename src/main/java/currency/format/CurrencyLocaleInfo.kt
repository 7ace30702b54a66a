package currency.format

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Locale and environment configuration for currency formatting.
 */
interface CurrencyLocaleInfo {
    /**
     * These defaults are read again on each access, so a later change to the JVM defaults shows up
     * on the next read.
     */
    val locale: Locale get() = Locale.getDefault()
    /**
     * Calendar.getInstance() returns a new Calendar on every read, so changes made to one are not
     * kept.
     */
    val calendar: Calendar get() = Calendar.getInstance()
    val timeZone: TimeZone get() = TimeZone.getDefault()
}
