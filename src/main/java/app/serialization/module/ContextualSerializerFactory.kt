package app.serialization.module

import kotlinx.serialization.KSerializer

/**
 * Provides the serializer for a contextual class.
 */
public abstract class ContextualSerializerFactory private constructor() {

    /**
     * Returns a serializer depending on the supplied [typeArgumentsSerializers].
     */
    public abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>?


}
