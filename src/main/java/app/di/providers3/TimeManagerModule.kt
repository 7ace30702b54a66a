/*
 * Provides the singleton TimeManager, built from an anonymous CurrencyLocaleInfo that is fixed to
 * UTC and the Polish app language.
 */
package app.di.providers3

import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.squareup.anvil.annotations.ContributesTo
import currency.format.CurrencyLocaleInfo
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Singleton

@ContributesTo(Singleton::class)
object TimeManagerModule {
    @Singleton
    @JvmStatic
    fun provideTimeManager(): TimeManager {
        // Each getter builds its value on access, so calendar returns a new UTC Calendar every
        // time rather than a shared one.
        val currencyLocaleInfo: CurrencyLocaleInfo = object : CurrencyLocaleInfo {
            override val timeZone: TimeZone
                get() {
                    return TimeZone.getTimeZone("UTC")
                }

            override val calendar: Calendar
                get() {
                    return Calendar.getInstance(timeZone)
                }

            override val locale: Locale
                get() {
                    // The locale uses only the language code of AppLanguage.POLISH, with no
                    // country.
                    return Locale(AppLanguage.POLISH.language)
                }
        }
        return TimeManagerImpl(currencyLocaleInfo)
    }
}
