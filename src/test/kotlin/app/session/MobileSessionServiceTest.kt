/*
 * Checks MobileSessionService against collaborators built with fake: a create-session service that
 * fails twice before succeeding, system-info and app-configuration providers that supply a
 * resolution and init parameters, and a settings service that always fails. Each create request is
 * recorded, so the test can check how many attempts were made and what the last request said about
 * the device. It then checks that a failing settings fetch reaches the subscriber after a single
 * call.
 */
package app.session

import app.config4.InteractionConfig
import app.pelvitor.PelvitorConfiguration
import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.ClientAppSettingsDTO
import com.zennotor.vcc.android.rest.ClientPlatform
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.VccCreateMobileSessionDTO
import com.zennotor.vcc.android.rest.VccSessionDTO
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider
import com.zennotor.vcc.shared.media.video.VideoResolution
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/**
 * The mobile session request describes the device (system, screen, model, platform) with the SDK version
 * and the host's init parameters; creating it is tried up to three times, the settings fetch once.
 */
@RunWith(RobolectricTestRunner::class)
class MobileSessionServiceTest {

    /**
     * Positional configuration whose first value, "4.2", is the only one asserted below, as the
     * request's version; the other flags are false, null or empty.
     */
    private val config = InteractionConfig(PelvitorConfiguration(
        "4.2", "http://127.0.0.1/", "ws://127.0.0.1/", InteractionType.Video, false, false, "entry", "subject",
        "", false, false, "key", false, false, false, false, false, false, null, null, null, null, null, null,
        false, false, false, 0L, false, false, false, false, false, false, false, false, null, false, false,
        false, false, false
    ))

    @Suppress("UNCHECKED_CAST")
    @Test
    fun sessionRequestDescribesTheDeviceAndIsRetried() {
        // The model name is set with spaces so the test can show they come out as hyphens in the
        // request's browser field.
        ShadowBuild.setModel("Pixel 7 Pro")
        val requests = mutableListOf<VccCreateMobileSessionDTO>()
        var settingsCalls = 0
        val created = VccSessionDTO().apply { sessionId = "S-1" }
        val service = MobileSessionService(
            fake { _, args ->
                requests += args[0] as VccCreateMobileSessionDTO
                // The first two attempts answer through the error callback in the third argument,
                // and only the third reaches the success callback in the second; with fewer than
                // two retries createSession would end in an error.
                if (requests.size < 3) (args[2] as Action1<Exception>).call(IllegalStateException("busy"))
                else (args[1] as Action1<VccSessionDTO>).call(created)
                null
            },
            config,
            fake<IClientSystemInfoProvider> { _, _ -> VideoResolution(1080, 2400) },
            fake<IClientApplicationConfigurationProvider> { _, _ -> "init=1" },
            fake { name, args ->
                if (name == "getClientAppSettings") {
                    // Counts settings requests; a count above one would mean the failing fetch was
                    // retried.
                    settingsCalls++
                    (args[1] as Action1<Exception>).call(IllegalStateException("offline"))
                }
                null
            }
        )

        assertEquals(created, service.createSession().blockingGet())
        // Three recorded requests: two failed attempts plus the one that succeeded.
        assertEquals(3, requests.size)
        val request = requests.last()
        assertEquals("4.2", request.version)
        assertEquals("init=1", request.initParams)
        assertEquals(0, request.unsupportedFeatures.size)
        val device = request.clientTechInformation
        assertEquals(ClientPlatform.MobileAndroid, device.platform)
        assertEquals("Pixel-7-Pro", device.webBrowser)
        assertEquals(VideoResolution(1080, 2400).toString(), device.resolution)
        // Only the prefix is checked, because the version after it comes from the Robolectric SDK
        // the test runs on.
        assertTrue(device.operatingSystem.startsWith("Android "))

        // The "offline" error reaches the subscriber instead of being retried away.
        service.getSettings().test().assertError(IllegalStateException::class.java)
        assertEquals(1, settingsCalls)
    }
}
