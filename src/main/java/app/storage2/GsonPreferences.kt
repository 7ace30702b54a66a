/*
 * Each value is written as a String through put and converted only when read: ints are parsed,
 * booleans are compared with "true", and lists are parsed from JSON. A missing or unparseable
 * value yields the caller's default, and clear removes every key. The class is bound to both
 * SettingsStore and WritableSettings.
 */
package app.storage2

import app.config.SettingsStore
import app.config.WritableSettings
import app.logging4.Logger2
import app.serialization.GsonResponseConverter
import app.serialization.ListTypeImpl
import com.google.gson.Gson
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import java.io.IOException
import util.extensions.logTag

/**
 * In-memory settings backed by a map of raw strings; list values are parsed from JSON with [Gson].
 */
@AppScope
@ContributesBinding(
    scope = AppScope::class,
    boundType = SettingsStore::class,
)
@ContributesBinding(
    scope = AppScope::class,
    boundType = WritableSettings::class,
)
class GsonPreferences(
    private val gson: Gson,
) : WritableSettings, SettingsStore {

    private val cache = mutableMapOf<String, String>()

    /**
     * Every caller asks for String, which is the map's own value type, so the cast does not fail
     * in practice.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> findRaw(key: String): T? = cache[key] as? T

    override fun getString(key: String, defaultValue: String?): String? =
        findRaw<String>(key) ?: defaultValue

    /**
     * For example, "42" reads as 42, while "4.2" or "abc" fall back to defaultValue.
     */
    override fun getInt(key: String, defaultValue: Int?): Int? =
        findRaw<String>(key)?.toIntOrNull() ?: defaultValue

    /**
     * The match is exact and case-sensitive: a stored "TRUE" or "1" reads as false, and only a
     * missing key returns defaultValue.
     */
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        (findRaw<String>(key))?.equals("true") ?: defaultValue

    @Suppress("UNCHECKED_CAST")
    override fun <T> getList(key: String, clazz: Class<T>, defaultValue: List<T>): List<T> {
        val raw = findRaw<String>(key) ?: return defaultValue
        return try {
            // ListTypeImpl carries the element class, so Gson builds List<T> instead of raw maps.
            // A malformed string that raises IOException is logged and yields defaultValue.
            GsonResponseConverter<List<T>>(gson, ListTypeImpl(clazz)).deserialize(raw) as List<T>
        } catch (e: IOException) {
            Logger2.log(tag = logTag(), message = e.message)
            defaultValue
        }
    }

    override fun put(key: String, value: String) {
        cache[key] = value
    }

    override fun clear() {
        cache.clear()
    }
}
