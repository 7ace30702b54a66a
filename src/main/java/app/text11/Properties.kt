/*
 * Wraps a mutable string-keyed map, by default a thread-safe ConcurrentHashMap.
 */
package app.text11

import java.util.concurrent.ConcurrentHashMap

internal data class Properties(val data: MutableMap<String, Any> = ConcurrentHashMap())
