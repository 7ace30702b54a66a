package app.serialization.module

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

/**
 * Sealed, so every implementation lives in this package and module. Each lookup returns null when
 * nothing is registered rather than throwing.
 */
public sealed class SerializersModule {

    /**
     * Returns a contextual serializer associated with the given [kClass] or
     * `null` if there is no serializer associated with it.
     */
    public abstract fun <T : Any> getContextual(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>> = emptyList(),
    ): KSerializer<T>?

    /**
     * Returns a registered polymorphic deserialization strategy for the given [baseClass] and [serializedClassName].
     */
    public abstract fun <T : Any> getPolymorphicDeserializer(
        baseClass: KClass<in T>,
        serializedClassName: String,
    ): DeserializationStrategy<T>?

    /**
     * Returns a polymorphic serializer for the given [baseClass] and [value].
     */
    public abstract fun <T : Any> getPolymorphic(
        baseClass: KClass<in T>,
        value: T,
    ): SerializationStrategy<T>?
}
