/*
 * Cache helpers. takeAndRemove loads a key and then removes it even when nothing was found.
 * saveLegacy stores an object volatilely under the storage name plus "_legacy", so a type named X
 * is saved under "X_legacy".
 */
package app.storage

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.type.storage.GenericStorageType

fun <T> CacheStore.takeAndRemove(klass: Class<T>, key: String): T? = load(klass, key).also { remove(key) }
fun <T> CacheStore.saveLegacy(storage: GenericStorageType, obj: T) {
    this.put(obj, VersionCache(), StoragePolicy.VOLATILE, storage.name + "_legacy")
}
