/*
 * Builds the personal area controls use case from three fakes and takes its first emission. The
 * settings fake's getBoolean is true only for keys in the given set, the alert manager answers the
 * pg flag, a Polish language and no preferences, and the offer repository returns the given offer.
 * Every other call on these fakes throws, so the tests also fix which members the use case reads.
 */
package com.calnono.one.personalarea.domain.velrero.usecase

import app.config.SettingsStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.personalarea.domain.settings.usecase.GetPersonalAreaControlsByConfigUseCase
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository

class PersonalAreaControlsByConfigTest {

    private fun controls(enabled: Set<String>, pg: Boolean, offer: Offer?): List<ConfigControl> = runBlocking {
        val settings = fake<SettingsStore> { n, a -> if (n == "getBoolean") a[0] in enabled else error(n) }
        val prefs = fake<GlobalPositionAlertManager> { n, _ ->
            when (n) {
                "isPgEnabled" -> pg
                "getLanguage" -> Language.createAll(listOf("pl")).firstOrNull()
                "getGlobalPositionPreferences" -> null
                else -> error(n)
            }
        }
        val offers = fake<GartaZaRepository> { n, _ -> if (n == "getOfferForLocation") offer else error(n) }
        GetPersonalAreaControlsByConfigUseCase(settings, prefs, offers, UnconfinedIoDispatchers).prepare(Unit).first()
    }

    private val all = setOf(
        "enableLanguageConf", "enableGlobalPosPersConf", "enablePhotoThemeConf", "enableAlertsConf",
        "enableAppPermConf", "enableAppInfo", "enableNotificationsPermissions"
    )

    @Test
    fun settingsScreenListsEnabledControlsInOrder() {
        val result = controls(all, pg = false, offer = Offer("alerts-offer"))
        assertEquals(7, result.size)
        assertEquals(ConfigControl.ControlLanguage(selectedLanguage = "Polski"), result[0])
        assertEquals(ConfigControl.ControlGPPersonalization, result[1])
        assertEquals(ConfigControl.ControlPhotoTheme(null), result[2])
        // The alerts control carries the repository's offer id and opens it through OPEN_OFFER.
        val alerts = result[3] as ConfigControl.ControlAlerts
        assertEquals("alerts-offer", alerts.offerInput?.offerId)
        assertEquals(CoreNavigation.OPEN_OFFER, alerts.navigation)
        assertEquals(
            listOf(ConfigControl.ControlAppPermissions, ConfigControl.ControlAppInfo, ConfigControl.ControlNotifications),
            result.drop(4)
        )
    }

    @Test
    fun underageProfileKeepsOnlyInfoLanguageAndNotifications() {
        // With pg true, only the language, app info and notifications controls remain, although
        // every flag is on.
        val result = controls(all, pg = true, offer = Offer("alerts-offer"))
        assertEquals(3, result.size)
        assert(result[0] is ConfigControl.ControlLanguage)
        assertEquals(listOf(ConfigControl.ControlAppInfo, ConfigControl.ControlNotifications), result.drop(1))
    }

    @Test
    fun disabledFlagsAndMissingAlertsOfferDropControls() {
        // enableAlertsConf is on but there is no offer, so the alerts control is dropped as well;
        // only app info remains.
        val result = controls(setOf("enableAlertsConf", "enableAppInfo"), pg = false, offer = null)
        assertEquals(listOf<ConfigControl>(ConfigControl.ControlAppInfo), result)
    }
}
