package languages

import androidx.core.os.LocaleListCompat

object LanguageList {
    /**
     * The device's preferred languages as language codes, most preferred first.
     */
    @JvmStatic
    fun getLanguages(): List<String> {
        val locales = LocaleListCompat.getDefault()
        return (0 until locales.size()).mapNotNull { locales.get(it)?.language }
    }
}
