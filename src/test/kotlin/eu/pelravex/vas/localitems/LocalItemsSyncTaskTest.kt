/*
 * Runs LocalItemsSyncTask against a local MockWebServer through a Gson-backed LocalItemsApi and
 * captures what reaches its SyncCallback. Every answer in these tests must end in onError, and
 * each test checks the NetworkResult passed to it.
 */
package eu.pelravex.vas.localitems

import androidx.test.core.app.ApplicationProvider
import app.json.JsonSupport
import eu.pelravex.operations.network.NetworkResult
import eu.pelravex.vas.sync.SyncException
import eu.pelravex.vas.sync.SyncExecutor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class LocalItemsSyncTaskTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Queues one answer, runs the sync with an empty LocalItemsList as its target, and returns the
     * error the callback received.
     */
    private fun syncAgainst(response: MockResponse): NetworkResult {
        server.enqueue(response)
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build()
            .create(LocalItemsApi::class.java)
        var error: NetworkResult? = null
        LocalItemsSyncTask(api, ApplicationProvider.getApplicationContext()).sync(object : SyncExecutor.SyncCallback<LocalItemsList> {
            // Any call to onData fails the test, so these answers must never deliver data.
            override fun onData(target: LocalItemsList) = fail("no items expected")
            override fun onError(result: NetworkResult) { error = result }
        }, LocalItemsList())
        // The callback must have fired before sync returns; if onError was never called, the
        // non-null assertion fails.
        return error!!
    }

    @Test
    fun httpErrorReachesTheCallbackAsItsStatus() {
        // A 503 answer is reported with its HTTP status as statusCode.
        assertEquals(503, syncAgainst(MockResponse().setResponseCode(503)).statusCode)
    }

    @Test
    fun answerWithoutResultIsASyncError() {
        // An empty JSON object gives status 0 and a SyncException as the error, not an HTTP code.
        val result = syncAgainst(MockResponse().setBody("{}"))
        assertEquals(0, result.statusCode)
        assertTrue(result.error is SyncException)
    }
}
