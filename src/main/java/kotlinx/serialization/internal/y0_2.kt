/*
 * Lookup that returns a KSerializer of T for a class key.
 */
package kotlinx.serialization.internal

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

internal interface y0_2<T> {
    fun get(key: KClass<Any>): KSerializer<T>
}
