/*
 * Dagger factory for ConsentsMenuMapper. create keeps a LocalizedStrings provider, and get
 * resolves it and passes the loader to createMapper.
 */
package app.sidebar.menu

import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings

class ConsentsMenuMapperProvider(
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<ConsentsMenuMapper> {
    /**
     * A new mapper is built on each call, and the provider is consulted again each time.
     */
    override fun get(): ConsentsMenuMapper = ConsentsMenuMapperProviderFactory.createMapper(
        stringLoader = stringLoader.get()
    )

    companion object ConsentsMenuMapperProviderFactory {
        @JvmStatic
        fun create(
            stringLoader: Provider<LocalizedStrings>
        ): ConsentsMenuMapperProvider = ConsentsMenuMapperProvider(
            stringLoader = stringLoader
        )

        @JvmStatic
        fun createMapper(
            stringLoader: LocalizedStrings
        ) = ConsentsMenuMapper(
            stringLoader = stringLoader
        )
    }
}
