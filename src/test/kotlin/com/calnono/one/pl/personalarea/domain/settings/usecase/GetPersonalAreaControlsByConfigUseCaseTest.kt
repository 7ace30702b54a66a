package com.calnono.one.pl.personalarea.domain.settings.usecase

import app.config.SettingsStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.personalarea.domain.velrero.usecase.ConfigControl
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository
import java.lang.reflect.Proxy

class GetPersonalAreaControlsByConfigUseCaseTest {

    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private fun controls(enabled: Set<String>, pgEnabled: Boolean) = runBlocking {
        GetPersonalAreaControlsByConfigUseCase(
            proxy<SettingsStore> { n, a -> if (n == "getBoolean") a!![0] in enabled else error(n) },
            proxy<GlobalPositionAlertManager> { n, _ -> when (n) { "isPgEnabled" -> pgEnabled; "getLanguage" -> null; else -> error(n) } },
            proxy<GartaZaRepository> { n, _ -> if (n == "getOfferForLocation") null else error(n) },
            object : DispatcherProvider {}
        ).prepare(Unit).single()
    }

    private val all = setOf("enableLanguageConf", "enableGlobalPosPersConf", "enableAppPermConf", "enableAlertsConf", "enableAppInfo", "enableNotificationsPermissions")

    @Test
    fun enabledControlsAreListedInOrderAndAlertsNeedAnOffer() {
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
