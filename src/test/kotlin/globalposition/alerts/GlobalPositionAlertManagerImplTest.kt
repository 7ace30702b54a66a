/*
 * Tests the manager over a repository fake whose load and save share the single `stored` field.
 * Every setter's write can therefore be read back by later getters, and a test can seed state by
 * assigning `stored` directly. The language store is fixed to Spanish, and the layout codec falls
 * back to CLASSIC.
 */
package globalposition.alerts

import app.locale2.LanguageStore
import app.renvivo.PrinoMexDomainCodec
import app.repository.AppRepository
import com.calnono.flame.testing.fake
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.pg.PrinoMexProvider
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import response.LocalResponse

class GlobalPositionAlertManagerImplTest {

    // The user preferences the app repository holds: only loadUserPrefs and saveUserPrefs are used.
    private var stored: UserPrefDTO? = null

    /**
     * Load wraps the current `stored` value, which is null until the first save. Save replaces it
     * with its argument. Any other repository call throws, failing the test.
     */
    private val appRepository = fake<AppRepository> { name, args ->
        when (name) {
            "loadUserPrefs" -> LocalResponse(stored)
            "saveUserPrefs" -> LocalResponse<Void?>(null).also { stored = args[0] as UserPrefDTO? }
            else -> throw UnsupportedOperationException(name)
        }
    }

    private val languageStore = object : LanguageStore {
        override var appLanguage: AppLanguage? = AppLanguage.SPANISH
        override var defaultLanguage: AppLanguage? = null
        override fun getLocaleTag(): String? = null
    }

    private val manager = GlobalPositionAlertManagerImpl(
        appRepository,
        languageStore,
        PrinoMexDomainCodec(object : PrinoMexProvider {
            // The codec's fallback layout. Preferences written with no layout name read back as
            // CLASSIC.
            override val default = CommonPrinoMexDomainType.CLASSIC
        })
    )

    @Test
    fun `a first write stores preferences that read back with the default layout`() {
        // Nothing is stored yet, so there are no preferences.
        assertNull(manager.getGlobalPositionPreferences())

        // This first write creates the preferences from nothing.
        manager.setAlias("Ann")

        val preferences = manager.getGlobalPositionPreferences()
        assertEquals("Ann", preferences?.alias)
        assertEquals(CommonPrinoMexDomainType.CLASSIC, preferences?.pgDomain)
        // The CLASSIC layout leaves the global position off.
        assertFalse(manager.isPgEnabled())
    }

    @Test
    fun `the under-18 layout turns the kids global position on`() {
        // Seeds a stored layout name of UNDER18. For that layout, isPgEnabled reads true.
        stored = UserPrefDTO(prinoMexTypeName = CommonPrinoMexDomainType.UNDER18.name)

        assertTrue(manager.isPgEnabled())
    }

    @Test
    fun `dialog counts, shortcuts and onboarding are kept in the stored preferences`() {
        // Onboarding starts out completed, so the reset below has something to undo.
        stored = UserPrefDTO(isPgOnboardingCompleted = true)

        manager.setLoanPosition("loan-1", 2)
        // Returns true here, and the list comes back from getShortcuts afterwards, so this call
        // also stored the shortcuts.
        assertTrue(manager.containsShortcuts(listOf("transfers", "cards", "bizum")))
        manager.resetOnboarding()

        // All three writes survive together, so each write kept the fields the others had set.
        assertEquals(2, manager.getGlobalPositionPreferences()?.pgDisplayCounts?.get("loan-1"))
        assertEquals(listOf("transfers", "cards", "bizum"), manager.getShortcuts())
        assertFalse(manager.isPgOnboardingCompleted())
    }
}
