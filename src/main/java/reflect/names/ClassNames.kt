/*
 * Caches CommonUtils.className results per KClass in a concurrent map. On a miss, the name is
 * computed and stored.
 */
package reflect.names

import app.util2.CommonUtils
import kotlin.reflect.KClass

private val nameCache = CommonUtils.newConcurrentMap<KClass<*>, String>()

fun KClass<*>.getClassName(): String {
    return nameCache[this] ?: computeClassName()
}

fun KClass<*>.computeClassName(): String {
    return CommonUtils.className(this).also {
        nameCache[this] = it
    }
}
