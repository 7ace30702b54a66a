/*
 * Supplies fixed currency and locale settings to the app scope: zloty currency, the Polish country
 * code, the English default language, a CET time zone and four supported languages. Time zone,
 * calendar, locale, currency, pattern and language list are getters recomputed on every read.
 */
package app.settings2

import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.model.common.CurrencyModel
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import currency.format.CurrencyLocaleInfo
import injection.config.AppScope
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@AppScope
@ContributesBinding(
    scope = AppScope::class,
    boundType = CurrencyFormatOptions::class
)
/**
 * Also bound as CurrencyLocaleInfo, so both interfaces resolve to this class in AppScope.
 */
@ContributesBinding(
    scope = AppScope::class,
    boundType = CurrencyLocaleInfo::class
)
class PolishLocaleSettings : CurrencyFormatOptions {

    override var isEnabled: Boolean = false
        private set
    override val minDigits: Int = 3
    override val maxDigits: Int = 12
    override val maxLength: Int = 19
    override val scale: Int get() = 6
    override val isAvailable: Boolean = true
    override val isVisible: Boolean = true
    override val defLocale: String = AppLanguage.ENGLISH.defLanguage
    override val countryCode: String = AppLanguage.POLISH.country
    private val firstDayOfWeek: Int = Calendar.SUNDAY
    override val timeZone: TimeZone get() = TimeZone.getTimeZone("CET")
    /**
     * Each read builds a new Calendar in the CET zone, so one caller's changes never reach
     * another's.
     */
    override val calendar: Calendar get() = Calendar.getInstance(timeZone)
    override val locale: Locale get() = Locale.getDefault()
    override val currencyModel: CurrencyModel get() = CurrencyModel.ZLOTY
    /**
     * Matches three digits, a hyphen or dot, then three digits, e.g. "123-456" or "123.456"; the
     * pattern has no anchors.
     */
    override val pattern: String get() = "([0-9]{3}[-.][0-9]{3})"
    override val supportedLocales: List<String> get() = listOf(
        AppLanguage.POLISH.language,
        AppLanguage.ENGLISH.language,
        AppLanguage.RUSSIAN.language,
        AppLanguage.UKRAINIAN.language
    )
}
