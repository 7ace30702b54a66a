/*
 * Checks that the language data source keeps the default language and the chosen language apart
 * within one store.
 */
package app.language

import app.cache2.MapCacheStore
import com.calnono.one.domain.common.locale.AppLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LanguageLocalDataSourceTest {

    @Test
    fun theDefaultAndTheChosenLanguageAreStoredApart() {
        val source = LanguageLocalDataSourceFactory.newInstance(MapCacheStore())
        source.setDefaultLanguage(AppLanguage.SPANISH)
        // Setting the default leaves the chosen language unset.
        assertNull(source.language)

        source.setLanguage(AppLanguage.POLISH)
        // The chosen language, set later, does not overwrite the default.
        assertEquals(AppLanguage.SPANISH, source.defaultLanguage)
        assertEquals(AppLanguage.POLISH, source.language)
    }
}
