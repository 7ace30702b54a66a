/*
 * Answers serializer lookups from five maps fixed at construction, keyed by the requested class or
 * polymorphic base class. Serialization and deserialization each try an exact map entry first,
 * then fall back to the base class's default provider. A missing entry at both steps yields null
 * rather than an error.
 */
package app.serialization.module

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

/**
 * A serializers module that looks up the serializers of contextual and
 * polymorphically-serializable classes in the maps it was built with.
 */
internal class PolymorphicSerializersModule(
  class2ContextualFactory: Map<KClass<*>, ContextualSerializerFactory>,
  polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
  polyBase2DefaultSerializerProvider: Map<KClass<*>, Function1<*, SerializationStrategy<*>?>>,
  polyBase2NamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
  polyBase2DefaultDeserializerProvider: Map<KClass<*>, (serializedClassName: String?) -> DeserializationStrategy<*>?>
) : SerializersModule() {

  private val contextualFactories: Map<KClass<*>, ContextualSerializerFactory> = class2ContextualFactory

    /**
     * Outer map is keyed by base class, inner map by concrete subclass.
     */
    @JvmField
    val polymorphicSerializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>> = polyBase2Serializers

    private val polymorphicDefaultSerializers: Map<KClass<*>, Function1<*, SerializationStrategy<*>?>> =
        polyBase2DefaultSerializerProvider

    private val polymorphicNamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>> =
        polyBase2NamedSerializers

    private val polymorphicDefaultDeserializers: Map<KClass<*>, (serializedClassName: String?) -> DeserializationStrategy<*>?> =
        polyBase2DefaultDeserializerProvider

    /**
     * Delegates to the class's factory, passing the type-argument serializers through; a missing
     * factory or a null from it both give null.
     */
    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    override fun <T : Any> getContextual(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<T>? =
        contextualFactories[kClass]?.createSerializer(typeArgumentsSerializers) as KSerializer<T>?

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getPolymorphicDeserializer(
        baseClass: KClass<in T>,
        serializedClassName: String
    ): DeserializationStrategy<T>? {

        // An exact serialized-name entry under this base class wins over the default provider.
        polymorphicNamedSerializers[baseClass]?.get(serializedClassName)?.let {
            return it as DeserializationStrategy<T>
        }

        // The default provider, if present, receives the name and may still return null.
        val defaultDeserializerProvider =
            polymorphicDefaultDeserializers[baseClass] as? (String?) -> DeserializationStrategy<T>?
        return defaultDeserializerProvider?.invoke(serializedClassName)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getPolymorphic(baseClass: KClass<in T>, value: T): SerializationStrategy<T>? {
        // A value that is not a baseClass instance gets no serializer at all.
        if (!baseClass.isInstance(value)) return null

        // Matches the value's runtime class exactly, so a subclass of a registered class misses
        // here and reaches the default provider.
        polymorphicSerializers[baseClass]?.get(value::class)?.let {
            return it as SerializationStrategy<T>
        }

        val defaultProvider = polymorphicDefaultSerializers[baseClass] as? (T) -> SerializationStrategy<T>?
        return defaultProvider?.invoke(value)
    }
}
