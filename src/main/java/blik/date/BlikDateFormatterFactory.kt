/*
 * Builds BlikDateFormatter instances for dependency injection from providers of the time manager
 * and the currency format options.
 */
package blik.date

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyFormatOptions

class BlikDateFormatterFactory(
    private val timeManager: Provider<TimeManager>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
) : Factory<BlikDateFormatter> {

    /**
     * Each call reads both providers and creates a new formatter. The app-scope single-instance
     * rule is not applied here.
     */
    override fun get(): BlikDateFormatter {
        return BlikDateFormatterFactory.createFormatter(timeManager.get(), coreConfig.get())
    }

    companion object Creator {
        @JvmStatic
        @MethodMarker
        fun create(timeManager: Provider<TimeManager>, coreConfig: Provider<CurrencyFormatOptions>): BlikDateFormatterFactory {
            return BlikDateFormatterFactory(timeManager, coreConfig)
        }

        @MethodMarker
        fun createFormatter(timeManager: TimeManager, coreConfig: CurrencyFormatOptions): BlikDateFormatter {
            return BlikDateFormatter(timeManager, coreConfig)
        }
    }
}
