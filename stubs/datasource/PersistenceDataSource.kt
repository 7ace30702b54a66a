// Stand-in for the data-repository library's persistent store (outside code, not served). Entries live
// in the app's private SharedPreferences file "data_repository" + privateFiles, one string per key, so
// they outlive the process. DataWrapper has no getters for its data and cache, so put reads those two
// private fields, and each is written through the serializer, beside the cache's class name; the
// record is serialized again and encrypted with the StringCipher. get decrypts and deserializes the
// record, reads the data as the asked type and the cache as its own class (a VersionCache, TimeCache
// or PersistentCache comes back with its fields), and builds the wrapper anew, so the caller's
// get(validators) decides as it did before. currentVersionInfo is taken as the factory passes it; the
// version rule stays with the caches, which carry their own version.
package datasource

import android.content.Context
import app.crypto4.StringCipher
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.belrinia.spain.mobility.android.data_repository.policy.version.VersionInfoDTO
import com.belrinia.spain.mobility.android.data_repository.wrapper.DataWrapper
import serializer.Serializer

class PersistenceDataSource(
    context: Context,
    private val serializer: Serializer,
    private val encryptor: StringCipher,
    currentVersionInfo: VersionInfoDTO,
    privateFiles: String,
) {

    private val preferences =
        context.getSharedPreferences("data_repository$privateFiles", Context.MODE_PRIVATE)

    private class Entry(val cacheClass: String?, val cache: String, val data: String)

    fun put(wrapper: DataWrapper<*>) {
        val cache = field(wrapper, "cache")
        val entry = Entry(cache?.javaClass?.name, serializer.serialize(cache), serializer.serialize(field(wrapper, "t")))
        preferences.edit().putString(wrapper.key, encryptor.encrypt(serializer.serialize(entry))).apply()
    }

    fun <T> get(key: String?, type: Class<T>): DataWrapper<T>? {
        val stored = preferences.getString(key, null) ?: return null
        val entry = serializer.deserialize(encryptor.decrypt(stored), Entry::class.java)
        val cache = entry.cacheClass?.let { serializer.deserialize(entry.cache, Class.forName(it)) as Cache }
        return DataWrapper(key, serializer.deserialize(entry.data, type), cache)
    }

    fun remove(key: String?) {
        preferences.edit().remove(key).apply()
    }

    private fun field(wrapper: DataWrapper<*>, name: String): Any? =
        DataWrapper::class.java.getDeclaredField(name).apply { isAccessible = true }.get(wrapper)
}
