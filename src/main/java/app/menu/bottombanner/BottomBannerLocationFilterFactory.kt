/*
 * Hands BottomBannerLocationFilter instances to Dagger through the Factory interface. create
 * returns one shared factory kept in a private holder object, while get and newInstance construct
 * a new filter on every call.
 */
package app.menu.bottombanner

import annotations.MethodMarker
import dagger.internal.Factory

class BottomBannerLocationFilterFactory private constructor() : Factory<BottomBannerLocationFilter> {
    override fun get(): BottomBannerLocationFilter = newInstance()

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(): BottomBannerLocationFilterFactory = InstanceHolder.INSTANCE

        @JvmStatic
        @MethodMarker
        fun newInstance(): BottomBannerLocationFilter = BottomBannerLocationFilter()

        private object InstanceHolder {
            val INSTANCE: BottomBannerLocationFilterFactory = BottomBannerLocationFilterFactory()
        }
    }
}
