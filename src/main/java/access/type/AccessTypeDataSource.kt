/*
 * Keeps the current access type in the app cache under one fixed key, and offers read, delete and
 * write calls that each log a message with the call stack.
 */
package access.type

import app.cache2.CacheStore
import injection.config.AppScope
import app.logging4.Logger2.logWithCallStack
import app.storage.takeAndRemove
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.type.access.AccessType
import util.extensions.logTag

@AppScope
internal class AccessTypeDataSource(private val dataRepository: CacheStore) {

    /**
     * Any exception from the cache read is caught by runCatching and turned into null; the result,
     * null included, is logged before it is returned.
     */
    fun getAccessType(): AccessType? = runCatching {
        dataRepository.takeAndRemove(
            AccessType::class.java,
            ACCESS_TYPE_KEY
        )
    }.getOrNull().also {
        logWithCallStack(logTag(), "AccessTypeDataSource get(): $it")
    }

    fun clearAccessType() = dataRepository.remove(ACCESS_TYPE_KEY).also {
        logWithCallStack(logTag(), "AccessTypeDataSource remove()")
    }

    /**
     * Each save uses a new VersionCache and the VOLATILE storage policy, and returns whatever put
     * returns.
     */
    fun saveAccessType(accessType: AccessType) =
        dataRepository.put(
            data = accessType,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = ACCESS_TYPE_KEY
        ).also {
            logWithCallStack(logTag(), "AccessTypeDataSource set(): $accessType")
        }

    companion object {
        private const val ACCESS_TYPE_KEY: String = "ACCESS_TYPE_KEY"
    }
}
