package app.misavio

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.rest.ResourcesDTO
import com.zennotor.vcc.android.rest.VccSessionDTO
import com.zennotor.vcc.shared.communication.proxies.runOffMain
import com.zennotor.vcc.shared.communication.proxies.startLoopbackCore
import com.zennotor.vcc.shared.communication.proxies.stopLoopbackCore
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * A scheduled meeting's state, as the video SDK's core builds its loader, asked of the meeting service (on loopback):
 * the status and the localized message named by the answer, its start and end time filled in, are kept once the load
 * completes; a failed load reaches the subscriber and keeps what was there (no meeting, no text).
 */
@RunWith(RobolectricTestRunner::class)
class MeetingInfoLoaderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()
    private val zone: TimeZone = TimeZone.getDefault()

    @Before
    fun startCore() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        startLoopbackCore(context, server)
        InjectionCoreContext.getCoreComponent().sessionObject().init(VccSessionDTO().apply {
            setSessionId("S-1")
            setClientIsAuthenticated(false)
            setAbsoluteExpirationTimeUtc(null)
        })
    }

    @After
    fun stop() {
        stopLoopbackCore(server)
        TimeZone.setDefault(zone)
    }

    private fun loader(): MeetingInfoLoader {
        val core = InjectionCoreContext.getCoreComponent()
        core.textResourcesProvider().setTextResources(ResourcesDTO().apply {
            setEntries(hashMapOf(ApplicationTextResourcesKey.MeetingClientWaitingMessage.value to "Your meeting: <StartTime> to <EndTime>"))
        })
        return MeetingProviderFactory.provideInstance(core.misaVioCustomerService(), core.textResourcesProvider())
    }

    /** Calls are refused on the main thread: the load runs on a worker while the main looper keeps turning. */
    private fun load(loader: MeetingInfoLoader): Throwable? {
        var error: Throwable? = null
        runOffMain("meeting-load") { error = loader.loadMeetingInfo().blockingGet() }
        return error
    }

    @Test
    fun theMeetingsStatusAndFilledInMessageAreKept() {
        server.enqueue(MockResponse().setBody("""{"Status":"OK","StatusMessageKey":"MeetingClientWaitingMessage",
            "StartTime":"2026-12-17T09:30:00+0000","EndTime":"2026-12-17T10:15:00+0000"}"""))
        val loader = loader()

        assertEquals(null, load(loader))

        assertEquals("/Services/RestApiService.svc/execute/MisaVioCustomer/GetMeetingInfo", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertTrue(loader.isMeetingOk())
        assertEquals("Your meeting: 2026-12-17 09:30 to 2026-12-17 10:15", loader.getStatusText())
    }

    @Test
    fun aFailedLoadReachesTheSubscriberAndKeepsNoMeeting() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("<Fault><Reason><Text>unavailable</Text></Reason></Fault>"))
        val loader = loader()

        assertNotNull(load(loader))

        assertFalse(loader.isMeetingOk())
        assertEquals("", loader.getStatusText())
    }
}
