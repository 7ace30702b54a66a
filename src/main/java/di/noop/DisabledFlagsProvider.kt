package di.noop

import annotations.MethodMarker
import dagger.internal.Factory

/** Factory for [DisabledFlags]; a single shared instance hands out new flags objects. */
object DisabledFlagsProvider : Factory<DisabledFlags> {
    /**
     * Builds a new DisabledFlags on every call, because nothing is cached here.
     */
    override fun get(): DisabledFlags {
        return newInstance()
    }

    @JvmStatic
    @MethodMarker
    fun create(): DisabledFlagsProvider {
        // The object itself is the factory, so this never allocates.
        return this
    }

    @JvmStatic
    @MethodMarker
    fun newInstance(): DisabledFlags {
        return DisabledFlags()
    }
}
