/*
 * Gives Dagger a Factory for SectionMenuProviderImpl. create returns one factory stored in a
 * lazily loaded holder object, and get delegates to newInstance, which constructs a new provider
 * on each call.
 */
package app.menu.sections

import annotations.MethodMarker
import app.menu.sections.SectionMenuProvider.SectionMenuProviderImpl
import dagger.internal.Factory

class SectionMenuProviderImplFactory private constructor() : Factory<SectionMenuProviderImpl> {
    override fun get(): SectionMenuProviderImpl = newInstance()

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(): SectionMenuProviderImplFactory = InstanceHolder.INSTANCE

        @JvmStatic
        @MethodMarker
        fun newInstance(): SectionMenuProviderImpl = SectionMenuProviderImpl()

        private object InstanceHolder {
            val INSTANCE: SectionMenuProviderImplFactory = SectionMenuProviderImplFactory()
        }
    }
}
