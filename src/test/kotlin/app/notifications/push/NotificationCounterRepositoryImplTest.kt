/*
 * Backs the counter repository with a fake cache store over a plain map, and reads the count
 * through the new-notifications count use case. Each stop call adds one to the stored count.
 * Reading returns the count and clears it, so a second read sees zero again.
 */
package app.notifications.push

import app.cache2.CacheStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.galdator.domain.usecase.GetNewNotificationsCountUseCase
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationCounterRepositoryImplTest {

    /**
     * All cache calls share this map, so writes made by stop are seen by later loads.
     */
    private val values = mutableMapOf<Any?, Any?>()

    // Only the keyed calls the counter makes: load(type, key), put(data, cache, policy, key), remove(key).
    private val store = fake<CacheStore> { n, a ->
        when (n) {
            "load" -> values[a[1]]
            "put" -> values.put(a[3], a[0]).let { Unit }
            "remove" -> values.remove(a[0]).let { Unit }
            else -> error(n)
        }
    }

    @Test
    fun `the new-notification count is read once and then starts again from zero`() = runBlocking {
        val counter = NotificationCounterRepositoryImpl(store)
        val getCount = GetNewNotificationsCountUseCase(counter, object : DispatcherProvider {})

        assertEquals(0, getCount.prepare(Unit).single())
        counter.stop()
        counter.stop()
        assertEquals(2, getCount.prepare(Unit).single())
        assertEquals(0, getCount.prepare(Unit).single())
    }
}
