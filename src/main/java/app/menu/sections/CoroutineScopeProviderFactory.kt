/*
 * Supplies CoroutineScopeProviderImpl to Dagger. Only the factory itself is shared through its
 * holder object; get and newInstance each create a new provider, and each new provider creates
 * three fresh scopes with their own Jobs.
 */
package app.menu.sections

import annotations.MethodMarker
import app.menu.sections.CoroutineScopeProvider.CoroutineScopeProviderImpl
import dagger.internal.Factory

class CoroutineScopeProviderFactory private constructor() : Factory<CoroutineScopeProviderImpl> {
    override fun get(): CoroutineScopeProviderImpl = newInstance()

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(): CoroutineScopeProviderFactory = InstanceHolder.INSTANCE

        @JvmStatic
        @MethodMarker
        fun newInstance(): CoroutineScopeProviderImpl = CoroutineScopeProviderImpl()

        private object InstanceHolder {
            val INSTANCE: CoroutineScopeProviderFactory = CoroutineScopeProviderFactory()
        }
    }
}
