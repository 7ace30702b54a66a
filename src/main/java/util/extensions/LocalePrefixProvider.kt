/*
 * Maps an app language to a resource-key prefix.
 */
package util.extensions

import com.calnono.one.domain.common.locale.AppLanguage

interface LocalePrefixProvider {
    /**
     * Default implementation, so implementers inherit the mapping unless they override it. Null
     * and unlisted languages get no prefix, and both Portuguese variants share the "pt_" prefix.
     */
    fun prefixFor(appLanguage: AppLanguage?): String =
        when (appLanguage) {
            AppLanguage.CATALA -> "ca_"
            AppLanguage.GALEGO -> "gl_"
            AppLanguage.EUSKERA -> "eu_"
            AppLanguage.ENGLISH -> "en_"
            AppLanguage.FRENCH -> "fr_"
            AppLanguage.ITALIAN -> "it_"
            AppLanguage.PORTUGUESE, AppLanguage.PORTUGUESE_PJ -> "pt_"
            AppLanguage.POLISH -> "pl_"
            AppLanguage.RUSSIAN -> "ru_"
            AppLanguage.UKRAINIAN -> "uk_"
            else -> ""
        }
}
