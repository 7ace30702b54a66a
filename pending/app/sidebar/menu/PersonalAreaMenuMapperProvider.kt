/*
 * Dagger factory for PersonalAreaMenuMapper. create wraps a LocalizedStrings provider, and get
 * resolves that provider and passes the result to createMapper.
 */
package app.sidebar.menu

import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings

class PersonalAreaMenuMapperProvider(
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<PersonalAreaMenuMapper> {
    /**
     * Builds a new mapper on every call and reads the provider each time rather than caching the
     * strings loader.
     */
    override fun get(): PersonalAreaMenuMapper = PersonalAreaMenuMapperProviderFactory.createMapper(
        stringLoader = stringLoader.get()
    )

    companion object PersonalAreaMenuMapperProviderFactory {
        @JvmStatic
        fun create(
            stringLoader: Provider<LocalizedStrings>
        ): PersonalAreaMenuMapperProvider = PersonalAreaMenuMapperProvider(
            stringLoader = stringLoader
        )

        @JvmStatic
        fun createMapper(
            stringLoader: LocalizedStrings
        ) = PersonalAreaMenuMapper(
            stringLoader = stringLoader
        )
    }
}
