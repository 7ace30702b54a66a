package kotlinx.serialization.internal

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

internal class x_2<T>(
    private val a: (KClass<Any>, List<KType>) -> KSerializer<T>,
) : m0_2<T> {

    /**
     * Entries are keyed by the Java class, so different KClass instances for the same class share
     * one entry.
     */
    private val b = ConcurrentHashMap<Class<*>, l0_2<T>>()

    // Failures are cached as well, so a failing lookup is not computed again
    override fun a(key: KClass<Any>, types: List<KType>): Result<KSerializer<T>> =
        b.getOrPut(key.java) { l0_2() }
            .a
            .getOrPut(types.map { t -> S_2(t) }) { runCatching { a.invoke(key, types) } }
}
