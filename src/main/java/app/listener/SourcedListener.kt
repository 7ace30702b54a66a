/*
 * Wraps a Listener with a string key and exposes only the key through source().
 */
package app.listener

class SourcedListener(private val key: String, private val data: Listener) {
    fun source(): String {
        return key
    }
}
