/*
 * Dagger factory for DateLabelFormatter that holds providers for the string loader, TimeManager
 * and CurrencyLocaleInfo. get() pulls one instance from each provider and hands them to
 * newFormatter, which builds a new formatter on every call. create only wraps the three providers
 * without calling them, so nothing is resolved until get() runs.
 */
package app.globalhistory.presentation

import javax.inject.Provider
import dagger.internal.Factory
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyLocaleInfo

class DateLabelFormatterFactory(
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val timeManagerProvider: Provider<TimeManager>,
    private val timeManagerConfigProvider: Provider<CurrencyLocaleInfo>,
) : Factory<DateLabelFormatter> {
    companion object {
        @JvmStatic
        fun create(
            stringLoaderProvider: Provider<LocalizedStrings>,
            timeManagerProvider: Provider<TimeManager>,
            timeManagerConfigProvider: Provider<CurrencyLocaleInfo>,
        ) = DateLabelFormatterFactory(
            stringLoaderProvider,
            timeManagerProvider,
            timeManagerConfigProvider,
        )

        @Suppress("MemberVisibilityCanBePrivate")
        @JvmStatic
        fun newFormatter(
            stringLoader: LocalizedStrings,
            timeManager: TimeManager,
            timeManagerConfig: CurrencyLocaleInfo,
        ) = DateLabelFormatter(
            stringLoader = stringLoader,
            timeManager = timeManager,
            timeManagerConfig = timeManagerConfig
        )
    }

    /**
     * The providers are called in parameter order: string loader, time manager, then locale
     * config.
     */
    override fun get(): DateLabelFormatter = newFormatter(
        stringLoaderProvider.get(),
        timeManagerProvider.get(),
        timeManagerConfigProvider.get(),
    )
}
