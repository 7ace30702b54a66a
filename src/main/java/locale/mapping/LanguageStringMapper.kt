/*
 * Picks a DrawableIds value for a Language by switching on its appLanguage, so several languages
 * can share one drawable.
 */
package locale.mapping

import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.locale.Language
import ui.resources2.DrawableIds

// Maps the app language to the resource shown for it.
public fun getLanguageStringResId(language: Language): Int {
    // With no else branch, this when must cover every AppLanguage value, so a new value stops
    // compilation until it is mapped here.
    return when (language.appLanguage) {
        // These five values all resolve to the same Spanish drawable.
        AppLanguage.SPANISH,
        AppLanguage.SPANISH_PB,
        AppLanguage.GALEGO,
        AppLanguage.EUSKERA,
        AppLanguage.CATALA -> DrawableIds.languageSpanish

        AppLanguage.ENGLISH -> DrawableIds.languageEnglish
        AppLanguage.ITALIAN -> DrawableIds.languageItalian
        AppLanguage.FRENCH -> DrawableIds.languageFrench
        // Both Portuguese values share one drawable.
        AppLanguage.PORTUGUESE, AppLanguage.PORTUGUESE_PJ -> DrawableIds.languagePortuguese
        AppLanguage.POLISH -> DrawableIds.languagePolish
        AppLanguage.RUSSIAN -> DrawableIds.languageRussian
        AppLanguage.UKRAINIAN -> DrawableIds.languageUkrainian
    }
}
