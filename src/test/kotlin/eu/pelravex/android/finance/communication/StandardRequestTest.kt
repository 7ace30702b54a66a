package eu.pelravex.android.finance.communication

import com.dorrebex.modules.menu.logic.MenuPackage
import eu.pelravex.android.finance.communication.query.serializer.request.GenericPostInfo
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl
import eu.pelravex.android.finance.communication.query.serializer.response.CommunicationToken
import eu.pelravex.android.finance.communication.query.serializer.response.Status
import eu.pelravex.android.finance.communication.query.serializer.response.SubStatus
import eu.pelravex.android.finance.repository.loopbackRequestFactory
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ActionPackageProviderImpl
import unnamed.QueryData
import unnamed.RequestOptions
import java.io.IOException

/** The request path as the legacy app's ModelModule wires it, against a stand-in controller on loopback. */
@RunWith(RobolectricTestRunner::class)
class StandardRequestTest {

    private val server = MockWebServer()
    private val packages = ActionPackageProviderImpl()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    private fun requestFactory() = loopbackRequestFactory(server, packages)

    @Test
    fun postIsSentAndAnswerParsedIntoPackages() {
        CommunicationToken.instance.setToken(null)
        server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s><g>NextStep</g><t>tok-9</t></h><MN><MMI><R><A>1</A><C2>Accounts</C2></R></MMI></MN></rt>"))

        val response = requestFactory()
            .create(QueryData(GenericPostInfo("LOGIN_INIT", arrayOf("jan"))), RequestOptions())
            .execute()

        val sent = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("POST", sent.method)
        assertTrue(sent.getHeader("Content-Type")!!.startsWith("text/xml"))
        assertTrue(sent.getHeader("User-Agent")!!.startsWith("Britero24/5.2.0 ("))
        assertTrue(sent.body.readUtf8().endsWith("<b><post><id>LOGIN_INIT</id><p0>jan</p0></post></b></rt>"))
        assertEquals(Status.Ok, response.responseHeader.status)
        assertEquals(SubStatus.NextStep, response.responseHeader.subStatus)
        assertEquals("tok-9", CommunicationToken.instance.token)
        val menu = response.packageMap.get("MN", null) as MenuPackage
        assertSame(menu, packages.provide(PackageInfoImpl<PackageInfoImpl<*>>("MN")))
    }

    @Test(expected = IOException::class)
    fun serverErrorStatusFailsTheRequest() {
        server.enqueue(MockResponse().setResponseCode(503))
        requestFactory().create(QueryData(PackageInfoImpl<PackageInfoImpl<*>>("MN")), RequestOptions()).execute()
    }
}
