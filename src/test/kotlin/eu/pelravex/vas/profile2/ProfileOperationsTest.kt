/*
 * Runs the profile operations through a Retrofit ProfileService on a local MockWebServer.
 * AsyncCallAdapterFactory supplies the call type and the shared Gson handles bodies. Each test
 * queues one answer, executes an operation, then reads back the single command the client posted
 * to check its shape. Reads go out as a getds command and writes as a post.
 */
package eu.pelravex.vas.profile2

import app.json.JsonSupport
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import eu.pelravex.vas.entity.ClassRegistry
import eu.pelravex.vas.query.AsyncCallAdapterFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The buyer's profile on the marketplace server (on loopback): it is read as the UserProfile page into fields by name,
 * and a product may go on only when every field it requires is filled in; an edited profile goes back whole as the
 * UpdateProfile command's Profile.
 */
class ProfileOperationsTest {

    private val server = MockWebServer()

    @Before
    fun start() = ClassRegistry.registerAll()

    @After
    fun stop() = server.shutdown()

    /**
     * The base URL ends in a slash because Retrofit rejects a base URL without a trailing slash.
     */
    private fun service() = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addCallAdapterFactory(AsyncCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(ProfileService::class.java)

    /**
     * Fails the test if no request arrives within five seconds, and single() fails it unless the
     * commands array holds exactly one command.
     */
    private fun sentCommand(): JsonObject = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        .asJsonObject["commands"].asJsonArray.single().asJsonObject

    @Test
    fun theProfileIsReadByFieldAndCoversOnlyTheFieldsItHasFilledIn() {
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"UserProfile","status":0,"value":{"userProfile":{
            "fields":{"FirstName":{"str":"Anna"},"LastName":{"str":"Nowak"},"Phone":{"str":""}}}}}]}"""))

        val profile = GetProfileOperation().createRequest(service()).execute().result

        assertEquals("UserProfile", sentCommand()["getds"].asJsonObject["dataSourceId"].asString)
        assertEquals("Anna", profile.fields["FirstName"])
        // An empty string counts as not filled in, so Phone fails though it is present with "",
        // and Email fails because it is absent.
        assertTrue(profile.hasAllFields(listOf("FirstName", "LastName")))
        assertFalse(profile.hasAllFields(listOf("FirstName", "Phone")))
        assertFalse(profile.hasAllFields(listOf("Email")))
    }

    @Test
    fun anEditedProfileIsSentWholeAsTheUpdateProfileCommand() {
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"UpdateProfile","status":0}]}"""))

        UpdateProfileOperation(mapOf("FirstName" to "Anna", "Email" to "anna@example.com")).createRequest(service()).execute()

        val command = sentCommand()["post"].asJsonObject
        assertEquals("UpdateProfile", command["name"].asString)
        // Each field goes out inside the Profile's dictionary as an object with a str key.
        val profile = command["params"].asJsonObject["Profile"].asJsonObject["dictionary"].asJsonObject
        assertEquals("Anna", profile["FirstName"].asJsonObject["str"].asString)
        assertEquals("anna@example.com", profile["Email"].asJsonObject["str"].asString)
    }
}
