/*
 * Reads and rebuilds locale settings. Current locales come from the Context's resources
 * configuration, and system locales come from LocaleManagerCompat. The create and copy helpers
 * build a Configuration with a new locale or locale list. They then either wrap it in a
 * configuration context or return it. LocaleListCompat is turned into a platform LocaleList only
 * when it is written into a Configuration.
 */
@file:JvmName("LocaleExtensionsKt")

package com.dorrebex.android.toolkit

import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import androidx.core.app.LocaleManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import java.util.Locale

val Context.currentLocale: Locale
    get() = resources.currentLocale

val Context.locales: LocaleListCompat
    get() = resources.locales

val ContextProvider.currentLocale: Locale
    get() = context.currentLocale

val Context.currentLanguage: String
    get() = currentLocale.language

/**
 * Throws IllegalStateException when the system locale list is empty instead of returning null.
 */
val Context.firstSystemLocale: Locale
    get() = systemLocales.firstOrNull() ?: throw IllegalStateException("No system locale")

val Context.systemLanguage: String
    get() = firstSystemLocale.language

fun Context.createContextWithLocale(locale: Locale): Context {
    // createConfigurationContext returns a new Context; the receiver's own resources are not
    // changed.
    return createConfigurationContext(createConfigurationWithLocale(locale))
}

fun createConfigurationWithLocale(locale: Locale): Configuration {
    val config = Configuration()
    // A fresh Configuration carries only this locale, unlike copyWithNewLocales, which keeps every
    // other field of its source.
    config.setLocale(locale)
    return config
}

fun Context.createContextWithLanguage(language: String): Context {
    return createConfigurationContext(createConfigurationWithLanguage(language))
}

fun createConfigurationWithLanguage(language: String): Configuration {
    // The string is used as a bare language code with no country: "fr" gives a Locale whose
    // country is empty.
    return createConfigurationWithLocale(Locale(language))
}

fun Context.createContextWithLocales(locales: LocaleListCompat): Context {
    val config = Configuration()
    config.setLocales(locales)
    return createConfigurationContext(config)
}

fun Context.copyConfigurationWithLocales(locales: LocaleListCompat): Configuration {
    return resources.configuration.copyWithNewLocales(locales)
}

fun Configuration.copyWithNewLocales(locales: LocaleListCompat): Configuration {
    // Copies the source first, so the receiver, such as resources.configuration in
    // copyConfigurationWithLocales, is left unmodified.
    val config = Configuration(this)
    config.setLocales(locales)
    return config
}

val Resources.currentLocale: Locale
    get() = locales[0] ?: throw IllegalStateException("No locale in $configuration")

val Resources.locales: LocaleListCompat
    get() = configuration.localesCompat

fun LocaleListCompat.firstOrNull(): Locale? {
    return if (isEmpty) null else get(0)
}

fun LocaleListCompat.asList(): List<Locale> {
    // Null entries from get are dropped, so the list can be shorter than size().
    return (0 until size()).mapNotNull { get(it) }
}

val Configuration.localesCompat: LocaleListCompat
    get() = ConfigurationCompat.getLocales(this)

fun Configuration.setLocales(locales: LocaleListCompat) {
    // unwrap returns the platform list held by the compat wrapper, and the cast expects a
    // LocaleList.
    this.locales = locales.unwrap() as LocaleList
}

fun LocaleList.asList(): List<Locale> {
    return LocaleListCompat.wrap(this).asList()
}

val Context.localeManager: LocaleManager?
    get() = ContextCompat.getSystemService(this, LocaleManager::class.java)

fun Context.hasApplicationLocales(): Boolean {
    // ContextCompat.getSystemService gives null when the service is unavailable, which counts as
    // having no application locales.
    val localeManager = localeManager ?: return false
    val locales = localeManager.applicationLocales
    // A non-null but empty list also means that no per-app locales are set.
    return locales != null && !locales.isEmpty
}

/**
 * Comes from LocaleManagerCompat rather than this context's configuration, so it can differ from
 * currentLocale.
 */
val Context.systemLocales: LocaleListCompat
    get() = LocaleManagerCompat.getSystemLocales(this)
