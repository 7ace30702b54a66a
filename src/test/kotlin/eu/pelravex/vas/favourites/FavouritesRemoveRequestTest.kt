/*
 * Sends one FavouritesRemoveRequest through a Retrofit FavouritesApi pointed at a MockWebServer.
 * It then parses the recorded body to check the post command and reads the canned answer. The ids
 * go in out of order (9, 3, 5), so the expected 3, 5, 9 shows that the request sorts them. Each id
 * is written as an object whose long field holds the number as a string.
 */
package eu.pelravex.vas.favourites

import app.json.JsonSupport
import com.google.gson.JsonParser
import eu.pelravex.vas.entity.ClassRegistry
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Removing favourites on the marketplace server (on loopback): the chosen items' ids go in ascending order as the
 * RemoveFavouriteItem command's Items, and the server's answer says it removed them.
 */
class FavouritesRemoveRequestTest {

    private val server = MockWebServer()

    @Before
    fun start() = ClassRegistry.registerAll()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theChosenItemsAreRemovedInAscendingOrder() {
        // The answer has header status 0 and a result with the command's id, and the request reads
        // this as isChecked true.
        server.enqueue(MockResponse().setBody("""{"header":{"status":0},"results":[{"id":"RemoveFavouriteItem","status":0}]}"""))

        val answer = FavouritesRemoveRequest(mutableListOf(9L, 3L, 5L)).createRequest(Retrofit.Builder()
            .baseUrl(server.url("/api/")).addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build()
            .create(FavouritesApi::class.java)).execute()

        val command = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject["commands"]
            .asJsonArray.single().asJsonObject["post"].asJsonObject
        assertEquals("RemoveFavouriteItem", command["name"].asString)
        assertEquals(listOf("3", "5", "9"), command["params"].asJsonObject["Items"].asJsonArray.map { it.asJsonObject["long"].asString })
        assertTrue(answer.isChecked)
    }
}
