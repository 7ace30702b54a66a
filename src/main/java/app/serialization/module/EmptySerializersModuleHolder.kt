/*
 * Holds one shared module built from empty maps, so each of its lookups returns null;
 * getEmptySerializersModule always returns that same instance.
 */
@file:JvmName("EmptySerializersModuleHolder")

package app.serialization.module

private val EMPTY: SerializersModule = PolymorphicSerializersModule(
    class2ContextualFactory = emptyMap(),
    polyBase2Serializers = emptyMap(),
    polyBase2DefaultSerializerProvider = emptyMap(),
    polyBase2NamedSerializers = emptyMap(),
    polyBase2DefaultDeserializerProvider = emptyMap()
)

internal fun getEmptySerializersModule(): SerializersModule = EMPTY
