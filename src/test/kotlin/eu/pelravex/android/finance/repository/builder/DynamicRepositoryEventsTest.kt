/*
 * Checks that a DynamicRepository passes a header-driven event to a handler. load queues a reply
 * with the given status and the message "confirm", then builds a repository tagged "AUTH" for the
 * window. It registers Window.AuthHandler for AuthRequestEvent with the window as its outer
 * instance, loads an XP get and idles the main looper. The handler appends text to window.seen, so
 * the order of that list shows the order of the callbacks.
 */
package eu.pelravex.android.finance.repository.builder

import android.os.Looper
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl
import eu.pelravex.android.finance.communication.query.serializer.response.Header
import eu.pelravex.android.finance.communication.query.serializer.response.Status
import eu.pelravex.android.finance.repository.loopbackRequestFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Communicator
import unnamed.ObjectCacheManager
import unnamed.PushCallbackBase
import unnamed.QueryData
import unnamed.RepositoryEnvironment
import unnamed.RepositoryEvents
import unnamed.RepositoryLoadMode
import unnamed.RepositoryRegistry
import unnamed.StepResult
import java.util.concurrent.Executor

/** A response whose header asks for authorisation reaches the handler a window set for AuthRequestEvent, header first. */
@RunWith(RobolectricTestRunner::class)
class DynamicRepositoryEventsTest {

    class Window {
        val seen = mutableListOf<String>()

        /**
         * An inner class, so it needs a Window as its outer instance; that is why handleWith also
         * gets the window.
         */
        inner class AuthHandler : PushCallbackBase() {
            // The cast throws ClassCastException if any other StepResult arrives here.
            override fun onEvent(result: StepResult) = onResult(result as RepositoryEvents.AuthRequestEvent)
            override fun onResult(event: RepositoryEvents.AuthRequestEvent) { seen += "event ${event.header.message}" }
            override fun onPushHeader(header: Header) { seen += "header ${header.status}" }
        }
    }

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    private fun load(window: Window, status: String) {
        // The status string goes into s, and the message m is what onResult later records.
        server.enqueue(MockResponse().setBody("<rt><h><s>$status</s><m>confirm</m></h></rt>"))
        val environment = RepositoryEnvironment(
            RepositoryRegistry(Communicator(loopbackRequestFactory(server), Executor { it.run() })), ObjectCacheManager())
        val repository = DynamicRepository(environment, "AUTH", window)
        repository.on(RepositoryEvents.AuthRequestEvent::class.java).handleWith(Window.AuthHandler::class.java, window)
        repository.load(QueryData(PackageInfoImpl<PackageInfoImpl<*>>("XP")), RepositoryLoadMode.DEFAULT)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun authHeaderReachesTheHandler() {
        val window = Window()
        load(window, "Auth")
        // The header callback comes first, with status Auth, then the event with the message
        // "confirm".
        assertEquals(listOf("header ${Status.Auth}", "event confirm"), window.seen)
    }

    @Test
    fun okHeaderReportsNothing() {
        val window = Window()
        // An Ok header triggers neither callback.
        load(window, "Ok")
        assertEquals(emptyList<String>(), window.seen)
    }
}
