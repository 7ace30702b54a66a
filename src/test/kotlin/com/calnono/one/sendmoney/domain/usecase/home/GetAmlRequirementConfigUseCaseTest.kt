package com.calnono.one.sendmoney.domain.usecase.home

import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import sendmoney.home.SendMoneySessionInfo

class GetAmlRequirementConfigUseCaseTest {
    private class Session(override val amlUrl: String?, override val clientId: String?) : SendMoneySessionInfo {
        override val isAmlRequired = true
        override val accessToken = "token-1"
    }

    private val prefs = fake<GlobalPositionAlertManager> { name, _ ->
        if (name == "getLanguage") Language.create(AppLanguage.SPANISH) else error(name)
    }

    private fun config(session: SendMoneySessionInfo) = runBlocking {
        GetAmlRequirementConfigUseCase(session, prefs, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun webViewGetsTheAmlUrlAndTheSessionQuery() {
        val config = config(Session("https://aml.example/form", null))!!
        assertEquals("https://aml.example/form", config.url)
        assertEquals(
            mapOf("channel" to "MOV", "tip" to "app", "mlang" to "es", "access_token" to "token-1", "oneApp" to "true", "clientId" to ""),
            config.getData
        )
    }

    @Test
    fun noUrlGivesNoConfig() {
        assertNull(config(Session(null, "c-1")))
    }
}
