/*
 * Checks that CompletableCollector chains the completables it is given in the order they were set,
 * then clears the basic store and after it the cache. Both stores are fakes that do nothing except
 * clear(), which records into the shared calls list alongside the steps. That one list therefore
 * shows the whole order.
 */
package app.core4

import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import storage3.BasicPreferenceStore
import storage3.PreferenceStore
import java.lang.reflect.Type

class CompletableCollectorTest {

    private val calls = mutableListOf<String>()

    private val store = object : BasicPreferenceStore {
        override fun getString(key: String, defaultValue: String) = defaultValue
        override fun putString(key: String, value: String) {}
        override fun get(key: String, type: Type, defaultValue: Any?): Any? = defaultValue
        override fun put(key: String, value: Any?) {}
        override fun remove(key: String) = false
        override fun clear() { calls += "store cleared" }
    }

    private val cache = object : PreferenceStore {
        override fun getString(key: String, defaultValue: String) = defaultValue
        override fun putString(key: String, value: String) {}
        override fun get(key: String, type: Type, defaultValue: Any?): Any? = defaultValue
        override fun put(key: String, value: Any?) {}
        override fun remove(key: String) = false
        override fun clear() { calls += "cache cleared" }
        override fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
        override fun getStringList(key: String, defaultValue: List<String>) = defaultValue
        override fun putStringList(key: String, values: List<String>) {}
    }

    @Test
    fun stepsRunInOrderThenStoreAndCacheAreCleared() {
        val collector = CompletableCollector(store, cache)
        collector.setCompletable(Completable.fromAction { calls += "first" })
        collector.setCompletable(Completable.fromAction { calls += "second" })

        // Nothing runs until completable is subscribed; test() subscribes, and the steps run
        // synchronously on this thread.
        collector.completable.test().assertComplete()

        assertEquals(listOf("first", "second", "store cleared", "cache cleared"), calls)
    }

    @Test
    fun aFailureSkipsNothingAndOnlyTheLastErrorIsReportedOnce() {
        val collector = CompletableCollector(store, cache)
        val firstError = IllegalStateException("first")
        val lastError = IllegalArgumentException("last")
        // A failing step comes first; the next step still runs, so an error does not stop the
        // chain.
        collector.setCompletable(Completable.error(firstError))
        collector.setCompletable(Completable.fromAction { calls += "after failure" })
        collector.setCompletable(Completable.error(lastError))

        // Only lastError reaches the subscriber, and assertError also requires it to be the only
        // error reported.
        collector.completable.test().assertError(lastError)
        // Cleanup still runs after the failures; the failed steps add nothing to calls because
        // they only emit an error.
        assertEquals(listOf("after failure", "store cleared", "cache cleared"), calls)
    }
}
