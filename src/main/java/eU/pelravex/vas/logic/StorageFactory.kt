/*
 * Supplies the Storage behind RestOperations.storage by adapting the VasContext cacheStore: writes
 * go through putRaw and reads through getSecure.
 */
package eu.pelravex.vas.logic

import com.dorrebex.android.toolkit.storage.Storage
import eu.pelravex.vas.impl.VasContext

internal object StorageFactory : () -> Storage {

    override fun invoke(): Storage {
        val keyValueStore = VasContext.getInstance().cacheStore

        return object : Storage {

            override fun save(key: String, value: String?) =
                keyValueStore.putRaw(key, value)

            override fun get(key: String): String? =
                keyValueStore.getSecure(key)
        }
    }
}
