/*
 * Checks which personal-area controls the config use case lists, and in what order. Each control
 * depends on a settings flag, some also on the PG flag or on an offer. The `controls` helper sets
 * the flags from a set of names and runs the use case once.
 */
package com.calnono.one.pl.personalarea.domain.settings.usecase

import app.config.SettingsStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.personalarea.domain.velrero.usecase.ConfigControl
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository

class GetPersonalAreaControlsByConfigUseCaseTest {

    /**
     * A `getBoolean` flag is on when its name is in `enabled`. The language is null and no
     * location has an offer. Any other call throws with its name.
     */
    private fun controls(enabled: Set<String>, pgEnabled: Boolean) = runBlocking {
        GetPersonalAreaControlsByConfigUseCase(
            fake<SettingsStore> { n, a -> if (n == "getBoolean") a[0] in enabled else error(n) },
            fake<GlobalPositionAlertManager> { n, _ -> when (n) { "isPgEnabled" -> pgEnabled; "getLanguage" -> null; else -> error(n) } },
            fake<GartaZaRepository> { n, _ -> if (n == "getOfferForLocation") null else error(n) },
            object : DispatcherProvider {}
        ).prepare(Unit).single()
    }

    /**
     * All six flags are on, including `enableAlertsConf`.
     */
    private val all = setOf("enableLanguageConf", "enableGlobalPosPersConf", "enableAppPermConf", "enableAlertsConf", "enableAppInfo", "enableNotificationsPermissions")

    @Test
    fun enabledControlsAreListedInOrderAndAlertsNeedAnOffer() {
        // Even with the alerts flag on, no alerts control appears, because no offer exists. A null
        // language shows as an empty `selectedLanguage`.
        assertEquals(
            listOf(ConfigControl.ControlLanguage(selectedLanguage = ""), ConfigControl.ControlGPPersonalization, ConfigControl.ControlAppPermissions,
                ConfigControl.ControlAppInfo, ConfigControl.ControlNotifications),
            controls(all, pgEnabled = false))
    }

    @Test
    fun withThePgFlagOnlyLanguageAppInfoAndNotificationsStay() {
        assertEquals(listOf(ConfigControl.ControlLanguage(selectedLanguage = ""), ConfigControl.ControlAppInfo, ConfigControl.ControlNotifications),
            controls(all, pgEnabled = true))
    }
}
