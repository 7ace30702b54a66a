package app.locale2

import com.calnono.one.domain.common.locale.AppLanguage

interface LanguageStore {
    var appLanguage: AppLanguage
    /**
     * Nullable, unlike appLanguage, so no default language may be set.
     */
    var defaultLanguage: AppLanguage?
    fun getLocaleTag(): String?
}
