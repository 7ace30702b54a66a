package storage

/** An in-memory SecureStorage for tests: save and saveValue both write, get and getValue both read. */
class MemoryStorage : SecureStorage {
    val values = linkedMapOf<String, String?>()
    override fun save(key: String, value: String?) { values[key] = value }
    override fun saveValue(key: String, value: String?) { values[key] = value }
    override fun get(key: String): String? = values[key]
    override fun getValue(key: String): String? = values[key]
    override fun getStorageKeys(): List<String> = values.keys.toList()
    override fun remove(key: String) { values.remove(key) }
    override fun clear() = values.clear()
}
