/*
 * Turns ribbon DTOs into RibbonModel objects, picking the title and content text that match the
 * app's current language from the LanguageStore. Any other language, or no language at all, falls
 * back to the English fields.
 */
package app.whatsnew

import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.RibbonInfoDTO
import app.login.model.RibbonModel
import app.locale2.LanguageStore

class RibbonInfoMapper(
    private val languageRepository: LanguageStore
) {

    fun mapRibbons(ribbonListDTO: List<RibbonInfoDTO>): List<RibbonModel> {
        // The language is read once before mapping, so every ribbon in one call uses the same
        // language. It is null when the store has no app language, and a null matches none of the
        // named branches below.
        val currentLanguage = languageRepository.appLanguage?.language
        return ribbonListDTO.map { ribbonInfoDTO ->
            val content1 = when {
                currentLanguage == AppLanguage.POLISH.language -> ribbonInfoDTO.content1_pl
                currentLanguage == AppLanguage.ENGLISH.language -> ribbonInfoDTO.content1_en
                currentLanguage == AppLanguage.UKRAINIAN.language -> ribbonInfoDTO.content1_uk
                currentLanguage == AppLanguage.RUSSIAN.language -> ribbonInfoDTO.content1_ru
                else -> ribbonInfoDTO.content1_en
            }
            val content2 = when {
                currentLanguage == AppLanguage.POLISH.language -> ribbonInfoDTO.content2_pl
                currentLanguage == AppLanguage.ENGLISH.language -> ribbonInfoDTO.content2_en
                currentLanguage == AppLanguage.UKRAINIAN.language -> ribbonInfoDTO.content2_uk
                currentLanguage == AppLanguage.RUSSIAN.language -> ribbonInfoDTO.content2_ru
                else -> ribbonInfoDTO.content2_en
            }

            // A null or empty url becomes null, so a RibbonModel's url is either null or
            // non-empty.
            RibbonModel(
                title = content1,
                content = content2,
                url = ribbonInfoDTO.url.takeUnless { it.isNullOrEmpty() })
        }
    }

}
