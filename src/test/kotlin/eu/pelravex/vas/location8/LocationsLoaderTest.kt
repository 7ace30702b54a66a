/*
 * Points a Retrofit LocationsApi at a local MockWebServer with the app's Gson and runs the
 * LocationsLoader request. It checks both the parsed map items and the getds command that was
 * sent.
 */
package eu.pelravex.vas.location8

import app.json.JsonSupport
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import eu.pelravex.vas.entity.ClassRegistry
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The products map's places on the marketplace server (on loopback): the loader asks for the ProductsMap page
 * without an area filter, and each answered place is a map item titled with its name at its coordinates.
 */
class LocationsLoaderTest {

    private val server = MockWebServer()

    @Before
    fun start() = ClassRegistry.registerAll()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theMapsPlacesAreAnsweredAsMapItems() {
        // The value is an array of mapItem wrappers, each with an id, a name, and coordinates
        // given as lat and long.
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"ProductsMap","status":0,"value":[
            {"mapItem":{"id":5,"name":"Parking Old Town","coordinates":{"lat":52.25,"long":21.0}}},
            {"mapItem":{"id":6,"name":"Parking Station","coordinates":{"lat":52.23,"long":21.01}}}]}]}"""))
        // Only the Gson converter is added, with no custom call adapter.
        val api = Retrofit.Builder().baseUrl(server.url("/api/"))
            .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(LocationsApi::class.java)

        // execute returns a wrapper whose result holds the items in answer order.
        val places = LocationsLoader().createRequest(api).execute().result

        assertEquals(listOf(5L, 6L), places.map { it.id })
        assertEquals("Parking Old Town", places[0].title)
        // The coordinates become a LatLng position: lat 52.23 and long 21.01 for the second place.
        assertEquals(LatLng(52.23, 21.01), places[1].position)
        val query = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject["commands"]
            .asJsonArray.single().asJsonObject["getds"].asJsonObject
        assertEquals("ProductsMap", query["dataSourceId"].asString)
        // The params object must be present and empty, because the loader sends no filter.
        assertEquals(0, query["params"].asJsonObject.size())
    }
}
