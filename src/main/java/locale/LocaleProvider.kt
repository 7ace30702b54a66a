/*
 * Contract for reading the current locales and parsing language tags into Locale.
 */
package locale

import java.util.Locale

internal interface LocaleProvider {
    val localeList: LocaleWrapperList

    fun toLocale(languageTag: String): Locale
}
