/*
 * Dagger factory that makes a new DateStringFormatter on every get call, using the string loader
 * its provider returns at that time.
 */
package app.transaction.mapping

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.resources5.LocalizedStrings

class DateStringFormatterFactory(
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<DateStringFormatter> {
    override fun get(): DateStringFormatter {
        return newMapper(stringLoader.get())
    }
    companion object {
        @JvmStatic
        @MethodMarker
        fun newFactory(stringLoader: Provider<LocalizedStrings>): DateStringFormatterFactory {
            return DateStringFormatterFactory(stringLoader)
        }
        /**
         * get uses this construction path as well, passing in an already resolved loader.
         */
        @MethodMarker
        fun newMapper(stringLoader: LocalizedStrings): DateStringFormatter {
            return DateStringFormatter(stringLoader)
        }
    }
}
