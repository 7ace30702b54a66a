/*
 * Acts as a Dagger Factory for DateFormatter: get() reads the string loader, time manager and
 * locale info from their providers at the moment of the call and passes them to newInstance.
 * create only wires the three providers together, and newInstance builds a formatter from values
 * the caller already has.
 */
package app.datetime2

import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyLocaleInfo
import dagger.internal.Factory
import javax.inject.Provider

class DateFormatterProvider(
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val timeManagerProvider: Provider<TimeManager>,
    private val timeManagerConfigProvider: Provider<CurrencyLocaleInfo>,
) : Factory<DateFormatter> {
    /**
     * Nothing is cached here, so each call asks the providers again and returns a new formatter.
     */
    override fun get(): DateFormatter =
        newInstance(
            stringLoaderProvider.get(),
            timeManagerProvider.get(),
            timeManagerConfigProvider.get()
        )

    companion object {
        @JvmStatic
        fun newInstance(
            stringLoader: LocalizedStrings,
            timeManager: TimeManager,
            timeManagerConfig: CurrencyLocaleInfo
        ): DateFormatter {
            return DateFormatter(stringLoader, timeManager, timeManagerConfig)
        }

        @JvmStatic
        fun create(
            stringLoaderProvider: Provider<LocalizedStrings>,
            timeManagerProvider: Provider<TimeManager>,
            timeManagerConfigProvider: Provider<CurrencyLocaleInfo>
        ): DateFormatterProvider =
            DateFormatterProvider(
                stringLoaderProvider,
                timeManagerProvider,
                timeManagerConfigProvider
            )
    }
}
