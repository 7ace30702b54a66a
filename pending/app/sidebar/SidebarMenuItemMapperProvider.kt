/*
 * A Dagger factory for SidebarMenuItemMapper that holds a Provider for each of the mapper's four
 * dependencies and resolves them only when get() is called. create wraps the providers into a
 * factory, and newInstance builds a mapper from dependencies that are already resolved. get()
 * bridges the two by calling each Provider.get() and passing the results to newInstance.
 */
package app.sidebar

import app.resources5.LocalizedStrings
import app.sidebar.menu.ConsentsMenuMapper
import app.sidebar.menu.PersonalAreaMenuMapper
import app.sidebar.menu.SecurityMenuMapper
import dagger.internal.Factory
import javax.inject.Provider

class SidebarMenuItemMapperProvider(
    private val stringLoader: Provider<LocalizedStrings>,
    private val polandConsentsMapper: Provider<ConsentsMenuMapper>,
    private val polandPersonalizationMapper: Provider<PersonalAreaMenuMapper>,
    private val polandSecurityMapper: Provider<SecurityMenuMapper>
) : Factory<SidebarMenuItemMapper> {

    /**
     * Every call asks each Provider again and constructs a new mapper, so no instance is cached
     * here. Whether the dependencies themselves are shared depends on how the providers are
     * scoped.
     */
    override fun get(): SidebarMenuItemMapper {

        return newInstance(
            stringLoader = stringLoader.get(),
            polandConsentsMapper = polandConsentsMapper.get(),
            polandPersonalizationMapper = polandPersonalizationMapper.get(),
            polandSecurityMapper = polandSecurityMapper.get(),
        )
    }

    companion object {

        @JvmStatic
        fun create(
            stringLoader: Provider<LocalizedStrings>,
            polandConsentsMapper: Provider<ConsentsMenuMapper>,
            polandPersonalizationMapper: Provider<PersonalAreaMenuMapper>,
            polandSecurityMapper: Provider<SecurityMenuMapper>
        ): SidebarMenuItemMapperProvider {

            return SidebarMenuItemMapperProvider(
                stringLoader = stringLoader,
                polandConsentsMapper = polandConsentsMapper,
                polandPersonalizationMapper = polandPersonalizationMapper,
                polandSecurityMapper = polandSecurityMapper,
            )
        }

        /**
         * This calls the mapper's internal constructor, and the named arguments keep each
         * dependency bound to its matching parameter.
         */
        @JvmStatic
        fun newInstance(
            stringLoader: LocalizedStrings,
            polandConsentsMapper: ConsentsMenuMapper,
            polandPersonalizationMapper: PersonalAreaMenuMapper,
            polandSecurityMapper: SecurityMenuMapper
        ): SidebarMenuItemMapper {

            return SidebarMenuItemMapper(
                stringLoader = stringLoader,
                polandConsentsMapper = polandConsentsMapper,
                polandPersonalizationMapper = polandPersonalizationMapper,
                polandSecurityMapper = polandSecurityMapper,
            )
        }
    }
}
