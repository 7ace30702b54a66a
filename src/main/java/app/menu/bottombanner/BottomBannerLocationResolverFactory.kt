/*
 * Exposes BottomBannerLocationResolver to Dagger as a Factory. create always returns the same
 * factory, held lazily in a private object.
 */
package app.menu.bottombanner

import annotations.MethodMarker
import dagger.internal.Factory

class BottomBannerLocationResolverFactory private constructor() : Factory<BottomBannerLocationResolver> {
    /**
     * Each call builds a separate resolver. The resolver has no state, so these instances behave
     * the same.
     */
    override fun get(): BottomBannerLocationResolver = newInstance()

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(): BottomBannerLocationResolverFactory = InstanceHolder.INSTANCE

        @JvmStatic
        @MethodMarker
        fun newInstance(): BottomBannerLocationResolver = BottomBannerLocationResolver()

        private object InstanceHolder {
            val INSTANCE: BottomBannerLocationResolverFactory = BottomBannerLocationResolverFactory()
        }
    }
}
