/*
 * Tests Vp8ConfigurationProvider with a faked configuration provider that captures the
 * remote-settings callback instead of running it. The provider is initialised and read once before
 * the callback fires. The test then invokes the captured callback by hand and reads again, which
 * fixes the order initialise, callback, read.
 */
package com.zennotor.vcc.android.encoding.video.encoder

import com.calnono.flame.testing.fake
import com.google.gson.Gson
import com.zennotor.util.Action1
import com.zennotor.vcc.android.VccSystemException
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import org.junit.Assert.assertEquals
import org.junit.Test

/** The video encoder's settings: the server's encoding config overrides the defaults key by key, and nothing is served before it arrives. */
class Vp8ConfigurationProviderTest {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theServerConfigOverridesDefaultsOnceItArrives() {
        var settingsArrived: Action1<IClientApplicationConfigurationProvider>? = null
        lateinit var config: IClientApplicationConfigurationProvider
        // Answers by method name: it keeps the callback passed to
        // invokeWhenRemoteSettingsAvailable, returns JSON with only width set, and returns null
        // for anything else.
        config = fake<IClientApplicationConfigurationProvider> { n, args ->
            when (n) {
                "invokeWhenRemoteSettingsAvailable" -> { settingsArrived = args[0] as Action1<IClientApplicationConfigurationProvider>; null }
                "getMobileVideoEncodingConfig" -> """{"width":640}"""
                else -> null
            }
        }
        val provider = Vp8ConfigurationProvider(config, Gson())
        provider.initialize()
        // Reading before settings arrive throws VccSystemException.
        assertEquals(true, runCatching { provider.width }.exceptionOrNull() is VccSystemException)

        settingsArrived!!.call(config)
        // Width 640 comes from the JSON. Height 240 and bit rate 55 are not in the JSON, so they
        // keep the provider's defaults.
        assertEquals(listOf(640, 240, 55), listOf(provider.width, provider.height, provider.bitRateKbps))
    }
}
