package app.cards.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.cards.dto.request.CardDetailsRequest
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Poland cards' remote source, made as its (file-private) factory makes it, over the real network executor and a
 * loopback server: a card is blocked with its reason and unblocked on the v2 address, a receipt PDF is read in the
 * asked language, the card details address carries the three flags, and a refusal comes back with its status and body.
 */
@RunWith(RobolectricTestRunner::class)
class CardsDataSourceImplTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
    private val source = CardsDataSourceImpl(
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(ApplicationProvider.getApplicationContext<Context>())),
        retrofit.create(CardsService::class.java),
        retrofit.create(CardsShortTimeoutService::class.java),
        WebServicesUrlResolver(object : TokenProvider { override fun getToken(): String = server.url("/").toString() }),
    )

    @Test
    fun aCardIsBlockedWithItsReasonAndUnblockedAgain() {
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(204))

        assertEquals(Result2.Success(Unit), source.blockCard("vp-1", "LOST"))
        assertEquals(Result2.Success(Unit), source.unblockCard("vp-1"))

        val block = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("PUT /omni/oneapp/api/cards/vp-1/block", "${block.method} ${block.path}")
        assertEquals("""{"reason":"LOST"}""", block.body.readUtf8())
        val unblock = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("PUT /omni/oneapp/api/cards/v2/vp-1/unblock", "${unblock.method} ${unblock.path}")
    }

    @Test
    fun theReceiptComesInTheAskedLanguageAndTheDetailsAddressCarriesTheFlags() {
        server.enqueue(MockResponse().setBody("%PDF-1"))
        assertArrayEquals("%PDF-1".toByteArray(), (source.getReceiptPdf("r-9", "pl") as Result2.Success).data)
        val receipt = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("/omni/oneapp/api/history/receipt/r-9/download?type=PDF", receipt.path)
        assertEquals("pl", receipt.getHeader("Accept-Language"))

        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"error":"no card"}"""))
        val refused = source.getCardDetails(CardDetailsRequest("vp-1", includeLimits = true)) as Result2.Failure<PolandError>
        assertEquals(404 to """{"error":"no card"}""", refused.error.statusCode to refused.error.description)
        assertEquals(
            "/omni/oneapp/api/cards/vp-1?checkMultiCurrency=false&limits=true&includeCreditAccountDetails=false",
            server.takeRequest(30, TimeUnit.SECONDS)!!.path,
        )
    }

    @Test
    fun aFailedReceiptKeepsTheStatusAndBody() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))
        val refused = source.getReceiptPdf("r-9", "en") as Result2.Failure<PolandError>
        assertEquals(500 to "down", refused.error.statusCode to refused.error.description)
    }
}
