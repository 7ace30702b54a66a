/*
 * The repository comes from its generated factory with three Providers: a request executor over
 * NetworkManagerImpl, a Retrofit service bound to the local server, and a fake gateway. The fake
 * gateway builds full addresses on that server. Each call's address comes from the gateway, so the
 * recorded path shows which address the repository asked for. Each test queues one response, makes
 * one call, and then inspects both the Result2 and the recorded request.
 */
package app.dravazo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import com.calnono.flame.testing.fake
import com.calnono.one.pl.data.remote.changealias.dto.request.PolandDravaZoRequest
import com.calnono.one.pl.data.remote.changealias.dto.request.PolandSavingGoalChangeAliasRequest
import com.calnono.one.pl.data.remote.changealias.dto.response.PolandDravaZoResponseDTO
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Renaming a product (its alias), through the repository its factory builds, against a local server: a product's
 * new name goes to the product's detail address as userDefined and the server's answer comes back; a saving goal's
 * goes to its conditions address as title; a refused call keeps its status and body.
 */
@RunWith(RobolectricTestRunner::class)
class DravaZoRepositoryImplTest {
    /**
     * Started at construction; every test method runs on a new instance and so on its own server.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private fun repository(): DravaZoRepository {
        // Answers by method name with addresses built from the arguments. Any other gateway call
        // throws, which fails the test.
        val gateway = fake<BankingGateway> { name, args ->
            when (name) {
                "getSystemProductDetail" -> server.url("/systems/${args[0]}/products/${args[1]}").toString()
                "getProductConditions" -> server.url("/products/${args[0]}/conditions").toString()
                else -> throw UnsupportedOperationException(name)
            }
        }
        // Retrofit requires a base URL; the actual per-call address is the one the gateway
        // returns.
        val service = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(DravaZoService::class.java)
        val context = ApplicationProvider.getApplicationContext<Context>()
        return DravaZoRepositoryImpl_Factory.create(
            Provider { NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(context)) },
            Provider { service },
            Provider { gateway },
        ).get()
    }

    @Test
    fun aProductsNewNameIsPostedToItsDetailAddressAndTheAnswerComesBack() {
        server.enqueue(MockResponse().setBody("""{"systemId":3,"productId":"ACC-1","userDefined":"Holidays"}"""))

        val result = repository().changeProductAlias(3, "ACC-1", PolandDravaZoRequest("Holidays"))

        // The server's JSON is mapped into the response DTO with systemId 3.
        assertEquals(Result2.Success(PolandDravaZoResponseDTO(3, "ACC-1", "Holidays")), result)
        // Waits up to thirty seconds; a null from a request that never arrived makes the !! fail.
        val recorded = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("POST", recorded.method)
        assertEquals("/systems/3/products/ACC-1", recorded.path)
        // Gson serialises the request with userDefined as its only field.
        assertEquals("""{"userDefined":"Holidays"}""", recorded.body.readUtf8())
    }

    @Test
    fun aSavingGoalsNewNameGoesAsTitleToItsConditionsAddress() {
        server.enqueue(MockResponse().setBody("""{"productId":"GOAL-9","userDefined":"Car"}"""))

        val result = repository().changeSavingGoalAlias("GOAL-9", PolandSavingGoalChangeAliasRequest("Car"))

        // The answer carries no systemId, so that field comes back null.
        assertEquals(Result2.Success(PolandDravaZoResponseDTO(null, "GOAL-9", "Car")), result)
        val recorded = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("/products/GOAL-9/conditions", recorded.path)
        // A saving goal's new name is sent under the key title.
        assertEquals("""{"title":"Car"}""", recorded.body.readUtf8())
    }

    @Test
    fun aRefusedRenameKeepsItsStatusAndBody() {
        server.enqueue(MockResponse().setResponseCode(422).setBody("alias too long"))

        // The 422 comes from the queued response, not from any check on the 60-character alias.
        val error = (repository().changeProductAlias(3, null, PolandDravaZoRequest("x".repeat(60))) as Result2.Failure).error

        // The failure keeps the HTTP status and the raw response body.
        assertEquals(422, error.statusCode)
        assertEquals("alias too long", error.description)
        // With a null product id, the recorded address ends after products/ with no id segment.
        assertEquals("/systems/3/products/", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
    }
}
