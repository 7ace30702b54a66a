/*
 * Stores strings persistently in a CacheStore and records every key written through saveValue in a
 * separate Keys record, so clear() can blank them all later. One AppScope instance is bound to
 * both SecureStorage and SecureUserStorage, so the guid, the user key and the generic key-value
 * calls share one store and one key list. Every value write goes through writeValue, while reads
 * return whatever load yields for the String type. The guid and userKey properties turn a missing
 * value into an empty string.
 */
package app.secure.storage

import app.cache2.CacheStore
import injection.config.AppScope
import storage.SecureStorage
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class, boundType = SecureStorage::class)
@ContributesBinding(AppScope::class, boundType = SecureUserStorage::class)
class ValsarexSecureStorage(
    private val repository: CacheStore,
) : SecureStorage, SecureUserStorage {

    private fun readValue(dataRepository: CacheStore, key: String) =
        dataRepository.load(
            type = String::class.java,
            key = key,
        )

    /**
     * A null value is stored as the empty string, so remove and clear overwrite an entry rather
     * than delete it.
     */
    private fun writeValue(dataRepository: CacheStore, key: String, value: String?) =
        dataRepository.put(
            data = value.orEmpty(),
            cache = PersistentCache(),
            storagePolicy = StoragePolicy.PERSISTENT,
            key = key,
        )

    /**
     * Each call appends the key again, so saving the same key twice lists it twice. The first save
     * creates the Keys record with a one-element list.
     */
    override fun saveValue(key: String, value: String) {
        writeValue(repository, key, value)
        // Record the key in the stored key list so clear() can wipe it later
        val keys = repository.load(
            type = Keys::class.java,
            key = VALSAREX_STORAGE_KEYS,
        )
        if (keys != null) {
            repository.put(
                keys.copy(
                    keys = getStorageKeys() + key,
                ),
                PersistentCache(),
                StoragePolicy.PERSISTENT,
                VALSAREX_STORAGE_KEYS,
            )
        } else {
            repository.put(
                Keys(listOf(key)),
                PersistentCache(),
                StoragePolicy.PERSISTENT,
                VALSAREX_STORAGE_KEYS,
            )
        }
    }

    override fun saveGuid(guid: String) = saveValue(
        key = SIGNED_GUID,
        value = guid
    )

    /**
     * With no Keys record nothing happens. Otherwise each listed key is overwritten with an empty
     * string and the list is reset. For example, [SIGNED_GUID, USER_KEY] leaves two empty values
     * and an empty list.
     */
    override fun clear() {
        val keys = repository.load(
            type = Keys::class.java,
            key = VALSAREX_STORAGE_KEYS,
        )
        if (keys != null) {
            keys.keys.forEach { key -> writeValue(repository, key, null) }
            repository.put(
                data = Keys(emptyList()),
                cache = PersistentCache(),
                storagePolicy = StoragePolicy.PERSISTENT,
                key = VALSAREX_STORAGE_KEYS,
            )
        }
    }

    override fun getValue(key: String) = readValue(repository, key)

    override val guid: String
        get() = getValue(SIGNED_GUID).orEmpty()

    override fun get(key: String): String? = getValue(key)

    override fun getStorageKeys(): List<String> = repository.load(
        type = Keys::class.java,
        key = VALSAREX_STORAGE_KEYS,
    )?.keys ?: ArrayList()

    /**
     * Only the value is blanked; the key stays in the key list until clear() runs.
     */
    override fun remove(key: String) {
        writeValue(repository, key, null)
    }

    /**
     * save, saveGuid and saveUserKey all route through saveValue, so each of them records its key
     * for clear().
     */
    override fun save(key: String, value: String) = saveValue(key, value)

    override val userKey: String
        get() = getValue(USER_KEY).orEmpty()

    override fun saveUserKey(userKey: String) = saveValue(USER_KEY, userKey)

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        const val SIGNED_GUID = "ValsarexSecureStorage.SIGNED_GUID"

        const val VALSAREX_STORAGE_KEYS = "ValsarexSecureStorage.VALSAREX_STORAGE_KEYS"

        const val USER_KEY = "ValsarexSecureStorage.USER_KEY"
    }
}
