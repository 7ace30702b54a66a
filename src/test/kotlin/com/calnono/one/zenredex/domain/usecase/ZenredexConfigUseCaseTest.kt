/*
 * Checks how ZenredexConfigUseCase turns a model into an Output of URL, query parameters and
 * country, using a fixed config. A page without a version joins the base URL with the page name.
 * Its parameters merge the key, the config's defaults and the model's own parameters, and the
 * model's values win on clashes. A V2 page builds its URL from the session and platform instead.
 */
package com.calnono.one.zenredex.domain.usecase

import app.garlenia.ZenredexConfig
import app.zenredex.ZenredexModel
import com.calnono.one.domain.type.zenredex.ZenredexVersion
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ZenredexConfigUseCaseTest {

    private val config = object : ZenredexConfig {
        override val apiKey = "key-1"
        override val countryCode = "ES"
        override val appVersion = "9.1"
        override val platform = "android"
        override val sessionId = "https://session.example/"
        // Passes the version through as "version" and sets "lang" to "es"; the model's "lang"
        // overrides it in the first test.
        override fun buildParams(carryAppVersion: String) = mapOf("version" to carryAppVersion, "lang" to "es")
    }

    private fun open(model: ZenredexModel) = runBlocking {
        ZenredexConfigUseCase(config, object : DispatcherProvider {}).prepare(model).single()
    }

    @Test
    fun thePageOpensUnderTheBaseUrlWithTheKeyAndTheCallersParamsOverTheDefaults() {
        // "id" comes from apiKey, "version" from appVersion through buildParams, and "lang" is
        // "en" from the model over the config's "es"; the country comes from countryCode.
        assertEquals(
            ZenredexConfigUseCase.Output("https://www.zenredex.com/opi/offers", mapOf("id" to "key-1", "version" to "9.1", "lang" to "en"), "ES"),
            open(ZenredexModel("offers", mapOf("lang" to "en")))
        )
    }

    @Test
    fun aVersionTwoPageIsBuiltFromTheSessionAndPlatform() {
        assertEquals("https://session.example/offers-android", open(ZenredexModel("offers", version = ZenredexVersion.V2)).url)
    }
}
