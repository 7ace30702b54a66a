package app.locale2

import com.calnono.one.domain.common.locale.AppLanguage

interface LanguageStore {
    /**
     * Null until a language is chosen (DefaultLanguageResolver stores its first resolution here).
     */
    var appLanguage: AppLanguage?
    /**
     * Nullable, so no default language may be set.
     */
    var defaultLanguage: AppLanguage?
    fun getLocaleTag(): String?
}
