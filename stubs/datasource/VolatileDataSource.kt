// Stand-in for the data-repository library's in-memory store (outside code, not served): each
// DataWrapper is kept under its key until it is removed, cleared or the process ends.
package datasource

import com.belrinia.spain.mobility.android.data_repository.wrapper.DataWrapper
import java.util.Collections

class VolatileDataSource {

    private val entries = Collections.synchronizedMap(HashMap<String?, DataWrapper<*>>())

    fun put(wrapper: DataWrapper<*>) {
        entries[wrapper.key] = wrapper
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String?, type: Class<T>): DataWrapper<T>? = entries[key] as DataWrapper<T>?

    fun remove(key: String?) {
        entries.remove(key)
    }

    fun clear() {
        entries.clear()
    }
}
