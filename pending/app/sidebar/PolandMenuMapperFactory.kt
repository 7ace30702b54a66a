/*
 * Dagger factory for PolandMenuMapper that holds one Provider per constructor dependency. Each
 * call to get resolves all three providers and builds a fresh mapper through newInstance, so the
 * mapper is not cached here. The static create wraps the providers into a factory, and the static
 * newInstance builds the mapper from values already resolved, passing them in constructor order.
 */
package app.sidebar

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings
import tellanex.sidebar.SidebarItemMapper

class PolandMenuMapperFactory(
    private val stringLoader:Provider<LocalizedStrings>,
    private val coreMainMenuItemMapper:Provider<SidebarItemMapper>,
    private val polandMainMenuItemMapper:Provider<SidebarMenuItemMapper>,
) : Factory<PolandMenuMapper> {
    /**
     * Providers are read in the same order as the constructor parameters, and each call returns a
     * new PolandMenuMapper.
     */
    override fun get(): PolandMenuMapper {
        return newInstance(
            stringLoader.get(),
            coreMainMenuItemMapper.get(),
            polandMainMenuItemMapper.get()
        )
    }

    companion object {

        /**
         * Builds the mapper directly from resolved dependencies, for callers that already hold the
         * instances.
         */
        @JvmStatic
        @MethodMarker
        fun newInstance(
            stringLoader: LocalizedStrings,
            coreMainMenuItemMapper: SidebarItemMapper,
            polandMainMenuItemMapper: SidebarMenuItemMapper
        ): PolandMenuMapper = PolandMenuMapper(
            stringLoader,
            coreMainMenuItemMapper,
            polandMainMenuItemMapper
        )

        /**
         * Only stores the providers; none of them is resolved until get is called.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            stringLoaderProvider:Provider<LocalizedStrings>,
            coreMainMenuItemMapperProvider:Provider<SidebarItemMapper>,
            polandMainMenuItemMapperProvider:Provider<SidebarMenuItemMapper>
        ): PolandMenuMapperFactory = PolandMenuMapperFactory(
            stringLoaderProvider,
            coreMainMenuItemMapperProvider,
            polandMainMenuItemMapperProvider
        )
    }
}
