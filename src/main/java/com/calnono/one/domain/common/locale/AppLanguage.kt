/*
 * Maps each supported app language code to a language and country, plus the language and country
 * of a default locale, and builds java.util.Locale objects from them.
 */
package com.calnono.one.domain.common.locale

import java.util.Locale

enum class AppLanguage(
    val language: String,
    val country: String,
    val defLanguage: String,
    val defCountry: String
) {
    SPANISH("es", "ES", "es", "ES"),
    /**
     * The app code "pb" differs from its default language "es", so locale and defaultLocale differ
     * here; PORTUGUESE_PJ works the same way with "pt".
     */
    SPANISH_PB("pb", "ES", "es", "ES"),
    CATALA("ca", "ES", "ca", "ES"),
    GALEGO("gl", "ES", "gl", "ES"),
    EUSKERA("eu", "ES", "eu", "ES"),
    ENGLISH("en", "GB", "en", "GB"),
    FRENCH("fr", "FR", "fr", "FR"),
    ITALIAN("it", "IT", "it", "IT"),
    PORTUGUESE("pt", "PT", "pt", "PT"),
    PORTUGUESE_PJ("pj", "PT", "pt", "PT"),
    POLISH("pl", "PL", "pl", "PL"),
    RUSSIAN("ru", "RU", "ru", "RU"),
    UKRAINIAN("uk", "UA", "uk", "UA"),
    ;

    val defaultLocale: Locale
        get() = Locale(defLanguage, defCountry)

    val locale: Locale
        get() = Locale(language, country)

    companion object {
        @JvmStatic
        fun findAppLanguage(language: String): AppLanguage =
            AppLanguage.entries.first { it.language == language }

        @JvmStatic
        fun findDefLanguage(language: String): String = findAppLanguage(language).defLanguage

        @JvmStatic
        fun findLanguageISO(language: String): String {
            // For example "en" gives "en-GB" and "pb" gives "pb-ES".
            return findAppLanguage(language).let { "${it.language}-${it.country}" }
        }
    }
}
