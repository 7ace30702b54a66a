/*
 * Supplies the system's default locales as a cached LocaleWrapperList and parses language tags
 * into Locale objects.
 */
package locale

import android.os.LocaleList
import java.util.Locale

internal class AndroidLocaleProvider : LocaleProvider {
    private val lock = Any()
    private var cachedLocaleList: LocaleList? = null
    private var cachedLocales: LocaleWrapperList? = null

    override val localeList: LocaleWrapperList
        get() {
            // Read outside the lock; the lock guards only the two cache fields, which are always
            // replaced together.
            val currentLocales = LocaleList.getDefault()

            return synchronized(lock) {
                val cachedLocales = cachedLocales
                // Compares by reference, so the cache is reused only while getDefault returns the
                // same LocaleList object; otherwise every entry is wrapped again.
                if (cachedLocales == null || currentLocales !== cachedLocaleList) {
                    val size = currentLocales.size()
                    val wrappers = ArrayList<LocaleWrapper>(size)
                    for (i in 0 until size) {
                        wrappers.add(LocaleWrapper(currentLocales[i]))
                    }
                    val newList = LocaleWrapperList(wrappers).also {
                        cachedLocaleList = currentLocales
                        this.cachedLocales = it
                    }
                    newList
                } else {
                    cachedLocales
                }
            }
        }

    override fun toLocale(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        // Locale.forLanguageTag drops ill-formed subtags, so a tag with nothing usable comes back
        // as the undetermined locale, whose tag is und.
        if (locale.toLanguageTag() == "und") {
            // The warning text is built but never logged.
            LocaleLogTag.tag
            StringBuilder().append("The language tag ").append(languageTag)
                .append(" is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.")
        }
        return locale
    }
}
