/*
 * Builds a "ClassName:type:scope" key; a null type qualifier leaves its segment empty, and a null
 * scope prints "null".
 */
package di.koin

import app.value.NamedValue
import reflect.names.getClassName
import kotlin.reflect.KClass

internal fun createKey(
    clazz: KClass<*>,
    typeQualifier: NamedValue?,
    scopeQualifier: NamedValue?,
): String {
    return "${clazz.getClassName()}:${typeQualifier?.value.orEmpty()}:$scopeQualifier"
}
