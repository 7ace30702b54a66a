/*
 * Wraps a fake OffersApi in a java.lang.reflect.Proxy with CachingInvocationHandler, the shared
 * ObjectCache, a merger, a Req copier and a holder factory. Every fetch passes the same cached
 * slot, and the fake server counts its calls and answers with a page whose envelope mode and items
 * the test changes. The mocked current time moves past the envelope's validity between steps. The
 * cache and the time mock are global, so tearDown resets both.
 */
package eu.pelravex.vas.cache

import app.collect.Converter
import app.collect.Factory
import app.predicate.Copier
import cache.ObjectCache
import com.calnono.flame.testing.fake
import com.dorrebex.android.toolkit.date.currentTimeMock
import com.google.gson.Gson
import eu.pelravex.vas.paging.CachedResponse
import eu.pelravex.vas.paging.Command
import eu.pelravex.vas.paging.CommandEnvelope
import eu.pelravex.vas.paging.DataSource
import eu.pelravex.vas.paging.ItemHolder
import eu.pelravex.vas.paging.ItemList
import eu.pelravex.vas.paging.Merger
import eu.pelravex.vas.paging.PageResult
import eu.pelravex.vas.paging.Request2
import eu.pelravex.vas.query.Call2
import java.lang.reflect.Proxy
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The marketplace's service proxy (as OperationFactories wraps each service, on the shared ObjectCache): a fresh cached
 * answer is served without a call, a stale one is fetched and merged into the cache, a non-caching answer evicts it.
 */
class CachingInvocationHandlerTest {

    interface OffersApi {
        fun offers(items: ItemList): Call2<Page>
    }

    class Page : ItemHolder {
        val requests = mutableListOf<Request2<*>>()
        override fun getItems(): List<Request2<*>> = requests
        override fun addItem(request: Request2<*>) {
            requests += request
        }
    }

    /**
     * key is a var because setName replaces it; result is replaced by setResult, and getSize
     * counts a null result as 0.
     */
    class Req(private var key: String, private val envelope: CommandEnvelope, private var result: List<String>?) : Request2<List<String>> {
        override fun getKey() = key
        override fun setResult(result: List<String>?) {
            this.result = result
        }
        override fun getCommand() = envelope
        override fun setName(name: String) {
            key = name
        }
        override fun getResult() = result
        override fun getSize() = result?.size ?: 0
    }

    private val command = Command(null, emptyMap(), "offers")
    private val calls = mutableListOf<String>()
    private val saved = mutableListOf<List<String>?>()
    private var serverAnswer = listOf("a", "b")
    private var serverMode = 1

    /**
     * validFor is 60 000 ms. Gson does not call onDeserialized, so it is called here after
     * parsing.
     */
    private fun envelope(mode: Int) =
        Gson().fromJson("""{"commandName":"offers","params":{},"validFor":60000,"mode":$mode}""", CommandEnvelope::class.java)
            .apply { onDeserialized() }

    private val slot = object : CachedResponse<List<String>> {
        override fun getKey() = "offers"
        override fun getCommand(): Command = this@CachingInvocationHandlerTest.command
        override fun getSource() = object : DataSource<List<String>> {
            override fun reset() {}
            // Loading always reports the cached value as a page with the flag set to true; save
            // only records what it is given.
            override fun load(cached: List<String>?) = PageResult(cached, true)
            override fun save(page: List<String>?) {
                saved += page
            }
        }
        override fun setTimestamp(setTimestamp: java.util.Calendar?) {}
        override fun setHasMore(fromTime: Boolean) {}
    }

    private val server = object : OffersApi {
        override fun offers(items: ItemList) = object : Call2<Page> {
            override fun execute() = Page().apply {
                calls += "server"
                addItem(Req("offers", envelope(serverMode), serverAnswer))
            }
            override fun cancel() {}
        }
    }

    /**
     * The merger puts cached items first and treats a missing cache as empty. The copier builds a
     * new Req with the same key, envelope and result, and the factory calls a holder type's
     * no-argument constructor.
     */
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OffersApi::class.java), CachingInvocationHandler(
        server, ObjectCache.getInstance(),
        Converter<String, Merger<*>> { Merger<List<String>> { cached, downloaded -> cached.orEmpty() + downloaded } },
        fake<Copier<Any>> { _, a -> (a[0] as Req).let { Req(it.key, it.command, it.result) } },
        Factory<ItemHolder, Class<out ItemHolder>> { type -> type.getDeclaredConstructor().newInstance() }
    )) as OffersApi

    private fun fetch(): List<String>? = (api.offers(ItemList { listOf(slot) }).execute().items.single() as Req).result

    @After
    fun tearDown() {
        ObjectCache.getInstance().clear()
        currentTimeMock = null
    }

    @Test
    fun freshAnswersComeFromTheCacheStaleOnesAreMergedAndNonCachingOnesEvict() {
        val now = Calendar.getInstance()
        // Time is frozen at now for the first two fetches, so both fall inside the 60 s window.
        currentTimeMock = now.clone() as Calendar
        assertEquals(listOf("a", "b"), fetch())
        // The second fetch is answered from the cache, which is why calls still holds one entry.
        assertEquals(listOf("a", "b"), fetch())
        assertEquals(listOf("server"), calls)

        currentTimeMock = (now.clone() as Calendar).apply { add(Calendar.MINUTE, 2) }
        serverAnswer = listOf("c")
        // Two minutes later the 60 s window has passed, so the server is called. The caller gets
        // only the new ["c"], while the cache now holds the merge a, b, c.
        assertEquals(listOf("c"), fetch())
        assertEquals(listOf("a", "b", "c"), ObjectCache.getInstance().load(command).value.result)

        currentTimeMock = (now.clone() as Calendar).apply { add(Calendar.MINUTE, 4) }
        serverMode = 0
        fetch()
        // A mode-0 answer leaves no cache entry for the command.
        assertEquals(null, ObjectCache.getInstance().load(command))
        assertEquals(listOf("server", "server", "server"), calls)
        // save receives each downloaded page as it came, not the merged list.
        assertEquals(listOf(listOf("a", "b"), listOf("c"), listOf("c")), saved)
    }
}
