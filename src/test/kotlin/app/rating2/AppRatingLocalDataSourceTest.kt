package app.rating2

import app.cache2.CacheStore
import app.di.providers3.TimeManagerProvider
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Calendar

class AppRatingLocalDataSourceTest {

    private class MapCache : CacheStore {
        val entries = mutableMapOf<String?, Any?>()
        override fun <Data> get(type: Class<Data>): Data? = type.cast(entries[type.simpleName])
        override fun <Data> load(type: Class<Data>, key: String?): Data? = type.cast(entries[key])
        override fun <Data> put(data: Data, cache: Cache, storagePolicy: StoragePolicy, key: String?) { entries[key] = data }
        override fun <Data : Any> putWithDefaultKey(data: Data, cache: Cache, storagePolicy: StoragePolicy) { entries[data.javaClass.simpleName] = data }
        override fun <Data> removeByType(type: Class<Data>) { entries.remove(type.simpleName) }
        override fun remove(key: String?) { entries.remove(key) }
        override fun clear() = entries.clear()
    }

    private val source = AppRatingLocalDataSource(TimeManagerProvider.get(), MapCache())

    @Test
    fun `successful logins are counted from zero`() {
        assertEquals(0, source.getSuccessfulLoginCount())
        source.incrementSuccessfulLoginCount()
        source.incrementSuccessfulLoginCount()
        assertEquals(2, source.getSuccessfulLoginCount())
    }

    @Test
    fun `the request date keeps its day and drops the time`() {
        assertNull(source.getLatestRequestDate())
        val date = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 17, 30) }.time

        source.saveLatestRequestDate(date)

        val stored = Calendar.getInstance().apply { time = source.getLatestRequestDate()!! }
        assertEquals(listOf(2024, Calendar.MARCH, 5, 0), listOf(stored.get(Calendar.YEAR), stored.get(Calendar.MONTH),
            stored.get(Calendar.DAY_OF_MONTH), stored.get(Calendar.HOUR_OF_DAY)))
    }
}
