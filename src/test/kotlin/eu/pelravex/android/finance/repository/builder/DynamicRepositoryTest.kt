/*
 * Checks that a DynamicRepository built for a tag wires itself into a window object through
 * annotations. It sets the window's @RepositoryInstance field and calls the @RepositoryUpdate
 * method with the packages it receives, matched to the parameter types. On a failed load it calls
 * the @RepositoryError method instead. Each test builds a new environment over MockWebServer with
 * a same-thread executor, queues one reply, loads a QueryData and idles the main looper so the
 * window's callbacks run.
 */
package eu.pelravex.android.finance.repository.builder

import android.os.Looper
import com.dorrebex.modules.menu.logic.MenuPackage
import com.dorrebex.modules.tutorial.model.TutorialPackage
import eu.pelravex.android.finance.communication.query.serializer.request.GenericPostInfo
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryError
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate
import eu.pelravex.android.finance.repository.loopbackRequestFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Communicator
import unnamed.ObjectCacheManager
import unnamed.QueryData
import unnamed.RepositoryEnvironment
import unnamed.RepositoryLoadMode
import unnamed.RepositoryRegistry
import java.util.concurrent.Executor

/** A window's repository built from a tag: the packages it receives go to the window's @RepositoryUpdate method. */
@RunWith(RobolectricTestRunner::class)
class DynamicRepositoryTest {

    class MenuWindow {
        /**
         * The tag matches the one passed to the constructor in build, and the repository fills
         * this field as it is constructed.
         */
        @RepositoryInstance(tag = "MAIN_MENU_REPOSITORY")
        var repository: DynamicRepository? = null
        var menu: MenuPackage? = null
        var tutorial: TutorialPackage? = null
        var updates = 0
        var errors = 0

        /**
         * The method is private, but the repository still calls it. Each parameter gets the
         * package of its type, or null when that package is not delivered.
         */
        @RepositoryUpdate(tag = "MAIN_MENU_REPOSITORY")
        private fun update(menuPackage: MenuPackage?, tutorialPackage: TutorialPackage?) {
            menu = menuPackage
            tutorial = tutorialPackage
            updates++
        }

        /**
         * Takes no parameters and just counts failures.
         */
        @RepositoryError(tag = "MAIN_MENU_REPOSITORY")
        fun onError() {
            errors++
        }
    }

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    private fun build(window: MenuWindow): DynamicRepository {
        val environment = RepositoryEnvironment(
            RepositoryRegistry(Communicator(loopbackRequestFactory(server), Executor { it.run() })), ObjectCacheManager())
        return DynamicRepository(environment, "MAIN_MENU_REPOSITORY", window)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The reply carries two packages, MN and TU, so the tests can see which ones a get and a post
     * pass on.
     */
    private val answer = "<rt><h><s>Ok</s></h><MN><MMI><R><A>1</A><C2>Accounts</C2></R></MMI></MN>" +
        "<TU><TUI><R><A>7</A></R></TUI></TU></rt>"

    @Test
    fun requestedPackageReachesTheWindowAfterAGet() {
        server.enqueue(MockResponse().setBody(answer))
        val window = MenuWindow()
        val repository = build(window)
        // The field is set during construction, before any load.
        assertSame(repository, window.repository)

        repository.load(QueryData(PackageInfoImpl<PackageInfoImpl<*>>("MN")), RepositoryLoadMode.DEFAULT)
        idle()

        // One reply gives exactly one update call.
        assertEquals(1, window.updates)
        assertEquals("Accounts", (window.menu!!.menuItemTable.first() as com.dorrebex.modules.menu.logic.MenuItem).name)
        // The get asked only for MN, so the TU package in the reply is not passed on and tutorial
        // stays null.
        assertNull(window.tutorial)
    }

    @Test
    fun everyPackageOfAPostAnswerReachesTheWindow() {
        server.enqueue(MockResponse().setBody(answer))
        val window = MenuWindow()
        // For a post, every package in the reply is passed on, so both parameters are filled.
        build(window).load(QueryData(GenericPostInfo("LOGIN_INIT", arrayOf("jan"))), RepositoryLoadMode.DEFAULT)
        idle()

        assertNotNull(window.menu)
        assertNotNull(window.tutorial)
    }

    @Test
    fun failedLoadCallsTheWindowsErrorMethod() {
        server.enqueue(MockResponse().setResponseCode(503))
        val window = MenuWindow()
        build(window).load(QueryData(PackageInfoImpl<PackageInfoImpl<*>>("MN")), RepositoryLoadMode.DEFAULT)
        idle()

        // A 503 calls the error method once and never the update method.
        assertEquals(1, window.errors)
        assertEquals(0, window.updates)
    }
}
