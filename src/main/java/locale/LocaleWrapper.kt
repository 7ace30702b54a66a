/*
 * Wraps a Locale and identifies it by its language tag. The tag constructor parses through the
 * shared provider, and current reads the provider's cached default list.
 */
package locale

import java.util.Locale

class LocaleWrapper(
    val platformLocale: Locale
) {
    constructor(languageTag: String) : this(LocaleProviderHolder.provider.toLocale(languageTag))

    val languageTag: String
        get() = LanguageTags.languageTagOf(platformLocale)

    /**
     * Equality compares tags only, so wrappers of different Locale objects with the same tag are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other?.let { nonNullOther ->
            when {
                nonNullOther !is LocaleWrapper -> false
                this === nonNullOther -> true
                else -> languageTag == nonNullOther.languageTag
            }
        } ?: false
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }

    companion object {
        /**
         * First entry of the provider's list, rebuilt when the default LocaleList instance
         * changes.
         */
        val current: LocaleWrapper
            get() = LocaleProviderHolder.provider.localeList[0]
    }
}
