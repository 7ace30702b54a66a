package app.talnera.api

import app.talnera.mapper.toProductRequest
import com.calnono.one.talnera.data.dto.common.TalneraProductTypeDTO
import com.calnono.one.talnera.data.dto.request.TalneraDataRequestDTO
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import talnera.model.HomeSection

/**
 * The home shortcuts' data call against a loopback server: the home accounts section is asked for as the accounts
 * product of the home-accounts group, in the given language, and the products come back with their types.
 */
class TalneraApiTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
        .create(TalneraApi::class.java)

    @Test
    fun theHomeAccountsSectionIsAskedForAndItsProductsRead() {
        server.enqueue(MockResponse().setBody("""{"products":[{"productType":"accounts","isCustomized":true,"contracts":[]}]}"""))

        val response = api.fetchData(
            server.url("/shortcuts/data").toString(), "pl-PL", TalneraDataRequestDTO(listOf(HomeSection.HomeAccounts.toProductRequest()))
        ).execute().body()!!

        assertEquals(listOf(TalneraProductTypeDTO.ACCOUNTS to true), response.products.map { it.productType to it.isCustomized })
        val sent = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("POST /shortcuts/data", "${sent.method} ${sent.path}")
        assertEquals("pl-PL", sent.getHeader("accepted-language"))
        assertEquals(
            """{"products":[{"productType":"accounts","shortcutInformation":{"groupReference":"homeAccounts"}}]}""",
            sent.body.readUtf8()
        )
    }
}
