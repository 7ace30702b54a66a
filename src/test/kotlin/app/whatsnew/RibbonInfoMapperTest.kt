/*
 * Maps one ribbon DTO through RibbonInfoMapper and checks which title and content pair is picked
 * for the app language. The DTO holds a pair for each of four languages, and the language comes
 * from a small LanguageStore fixed at construction.
 */
package app.whatsnew

import app.locale2.LanguageStore
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.RibbonInfoDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RibbonInfoMapperTest {

    /**
     * Reports the given language as the app language, with a locale tag taken from that language's
     * language value, or null when no language is set.
     */
    private class FixedLanguage(override var appLanguage: AppLanguage?) : LanguageStore {
        override var defaultLanguage: AppLanguage? = null
        override fun getLocaleTag(): String? = appLanguage?.language
    }

    private val ribbon = RibbonInfoDTO(
        content1_pl = "Tytul", content2_pl = "Tresc",
        content1_en = "Title", content2_en = "Content",
        content1_ru = "Zagolovok", content2_ru = "Tekst",
        content1_uk = "Zaholovok", content2_uk = "Tekst uk",
        start_date = null, end_date = null, url = "", platform = null, active = true,
    )

    @Test
    fun picksTheTitleAndContentOfTheChosenLanguage() {
        val model = RibbonInfoMapper(FixedLanguage(AppLanguage.POLISH)).mapRibbons(listOf(ribbon)).single()

        assertEquals("Tytul", model.title)
        assertEquals("Tresc", model.content)
        // The DTO's url is an empty string and the model's url is null, so an empty url does not
        // reach the model.
        assertNull(model.url)
    }

    @Test
    fun anUnlistedOrMissingLanguageFallsBackToEnglish() {
        // The DTO has no Spanish fields, and null means no language at all. Both cases must come
        // out with the English pair.
        listOf(AppLanguage.SPANISH, null).forEach { language ->
            val model = RibbonInfoMapper(FixedLanguage(language)).mapRibbons(listOf(ribbon)).single()

            assertEquals("Title", model.title)
            assertEquals("Content", model.content)
        }
    }
}
