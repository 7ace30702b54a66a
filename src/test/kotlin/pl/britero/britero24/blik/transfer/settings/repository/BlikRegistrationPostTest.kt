package pl.britero.britero24.blik.transfer.settings.repository

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl
import eu.pelravex.android.finance.repository.StepWindow
import eu.pelravex.android.finance.repository.postOnLoopback
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Registering an account for BLIK transfers (BlikRegistrationForm, parked, sends it): a PERFORM post whose p0 names
 * the registration changes and whose p1 is a dictionary holding the chosen AccountId.
 */
@RunWith(RobolectricTestRunner::class)
class BlikRegistrationPostTest {

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    private fun post(name: String, post: PostInfoImpl<*>, window: StepWindow = StepWindow()) = postOnLoopback(server, name, post, window)

    @Test
    fun theChosenAccountIsPerformedAsRegistrationChanges() {
        val window = StepWindow()
        val body = post("PERFORM", BlikRegistrationPost().apply { setAccountId("PL-ACC-1") }, window)!!
        assertTrue(body, body.contains("<id>PERFORM</id><p0>BlikTransferRegistrationChanges</p0>" +
            "<p1><dic><o><key>AccountId</key><val>PL-ACC-1</val></o></dic></p1>"))
        assertEquals(listOf("step done"), window.steps)
    }
}
