package pfm.signal

import annotations.MethodMarker
import dagger.internal.Factory

/**
 * Factory whose get and create each build a new PfmProductStore, so two calls give two separate
 * stores. Only the factory itself is a static single instance.
 */
class PfmProductStoreFactory private constructor() : Factory<PfmProductStore> {
    override fun get(): PfmProductStore = create()

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(): PfmProductStore = PfmProductStore()

        @get:MethodMarker
        @JvmStatic
        val instance: PfmProductStoreFactory = PfmProductStoreFactory()
    }
}
