/*
 * Dagger factory for SecurityMenuMapper. create stores a LocalizedStrings provider, and get asks
 * that provider for a loader and hands it to createMapper.
 */
package app.sidebar.menu

import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings

class SecurityMenuMapperProvider(
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<SecurityMenuMapper> {
    /**
     * Each call constructs a fresh mapper and queries the provider again instead of reusing an
     * earlier loader.
     */
    override fun get(): SecurityMenuMapper = SecurityMenuMapperProviderFactory.createMapper(
        stringLoader = stringLoader.get()
    )

    companion object SecurityMenuMapperProviderFactory {
        @JvmStatic
        fun create(
            stringLoader: Provider<LocalizedStrings>
        ): SecurityMenuMapperProvider = SecurityMenuMapperProvider(
            stringLoader = stringLoader
        )

        @JvmStatic
        fun createMapper(
            stringLoader: LocalizedStrings
        ) = SecurityMenuMapper(
            stringLoader = stringLoader
        )
    }
}
