package eu.pelravex.android.finance.repository

import android.os.Looper
import com.dorrebex.modules.menu.logic.MenuPackage
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Communicator
import unnamed.ObjectCacheManager
import unnamed.QueryRequest
import unnamed.Repository
import unnamed.RepositoryLoadMode
import java.util.concurrent.Executor

/** A repository loading the main menu package through the request path, against a stand-in controller on loopback. */
@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    private fun requestFactory() = loopbackRequestFactory(server)

    private val cacheManager = ObjectCacheManager()

    private fun repository() = MenuRepository(Communicator(requestFactory(), Executor { it.run() }), cacheManager)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val menu = "<rt><h><s>Ok</s></h><MN><MMI><R><A>1</A><C2>Accounts</C2></R></MMI></MN></rt>"

    @Test
    fun loadedPackageIsDeliveredCachedAndRedeliveredUntilRefresh() {
        server.enqueue(MockResponse().setBody(menu))
        server.enqueue(MockResponse().setBody(menu))
        val repository = repository()
        val results = mutableListOf<MenuPackage?>()
        repository.setResultListener(Repository.ResultListener<MenuPackage> { results.add(it) })

        repository.requestLoad("2", RepositoryLoadMode.DEFAULT)
        idle()

        assertTrue(server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8().endsWith("<b><get><id>MN</id><ix>2</ix></get></b></rt>"))
        assertEquals(1, results.size)
        assertFalse(repository.isLoading)
        assertSame(results[0], repository.getCache(MenuPackage::class.java).get())

        repository.requestLoad("2", RepositoryLoadMode.DEFAULT)
        assertEquals(1, server.requestCount)
        assertSame(results[0], results[1])

        repository.requestLoad("2", RepositoryLoadMode.REFRESH)
        idle()
        assertEquals(2, server.requestCount)
        assertEquals(3, results.size)
    }

    @Test
    fun errorStatusDeliversNothing() {
        server.enqueue(MockResponse().setBody("<rt><h><s>Error</s><m>No menu</m></h></rt>"))
        val repository = repository()
        val results = mutableListOf<MenuPackage?>()
        repository.setResultListener(Repository.ResultListener<MenuPackage> { results.add(it) })

        repository.requestLoad("1", RepositoryLoadMode.DEFAULT)
        idle()

        assertTrue(results.isEmpty())
        assertFalse(repository.isLoading)
        assertNull(repository.repositoryState.result)
    }

    @Test
    fun failedRequestGoesToTheLoadListener() {
        server.enqueue(MockResponse().setResponseCode(503))
        val repository = repository()
        val errors = mutableListOf<Exception>()
        repository.setListener(Repository.LoadListener { _: QueryRequest<*>?, e: Exception -> errors.add(e) })

        repository.requestLoad("1", RepositoryLoadMode.DEFAULT)
        idle()

        assertEquals(1, errors.size)
        assertFalse(repository.isLoading)
    }

    @Test
    fun stateSurvivesSaveAndRestore() {
        server.enqueue(MockResponse().setBody(menu))
        val repository = repository()
        repository.requestLoad("4", RepositoryLoadMode.DEFAULT)
        idle()

        val restored = repository()
        restored.restoreState(repository.saveStateToBundle())

        assertEquals("4", restored.params)
        assertFalse(restored.isLoading)
    }
}
