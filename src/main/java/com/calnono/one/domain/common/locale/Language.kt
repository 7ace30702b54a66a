/*
 * Wraps an AppLanguage and exposes its locales and the name of its default language. Instances are
 * made only through the companion, either from AppLanguage entries, from a list of app codes, or
 * from a display name.
 */
package com.calnono.one.domain.common.locale

import java.util.Locale

class Language private constructor(val appLanguage: AppLanguage) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val language = other as Language
        // Two wrappers are equal only when both locales match; because no two entries share a
        // language code, this matches comparing appLanguage, which hashCode uses.
        return appLanguage.defaultLocale == language.appLanguage.defaultLocale &&
            appLanguage.locale == language.appLanguage.locale
    }

    val defaultDisplayLanguage: String
        get() = appLanguage.defaultLocale.getDisplayLanguage(appLanguage.defaultLocale)

    val defaultLanguage: Locale
        get() = appLanguage.defaultLocale

    val language: Locale
        get() = appLanguage.locale

    override fun hashCode(): Int {
        return appLanguage.hashCode()
    }

    companion object {

        @JvmStatic
        fun create(appLanguage: AppLanguage?): Language? =
            appLanguage?.let { Language(appLanguage) }

        fun createAll(languages: List<String>): List<Language> {
            return languages.map { AppLanguage.findAppLanguage(it) }
                .mapNotNull { create(it) }
                .distinct()
        }

        @JvmStatic
        fun createFrom(displayLanguage: String): Language? {
            // SPANISH and SPANISH_PB share the default locale es-ES, so "Español" matches SPANISH
            // first by entry order; the match ignores case.
            return AppLanguage.entries.mapNotNull { create(it) }.find {
                it.defaultDisplayLanguage.equals(
                    displayLanguage,
                    true
                )
            }
        }
    }
}
