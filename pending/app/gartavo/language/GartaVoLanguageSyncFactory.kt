/*
 * Builds GartaVoLanguageSync instances for dependency injection from five providers. The static
 * create only wraps the providers in a factory and resolves nothing. On get, each provider is
 * resolved and the five results go to newHandler, which passes them straight to the constructor.
 * The factory keeps no instance between calls. Both companion methods can also be called without a
 * factory when the dependencies are already at hand.
 */
package app.gartavo.language

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.language.LanguageLocalDataSource
import com.calnono.one.domain.feature.jallarel.HybridWebEngineRepository
import valrito.GartaVoProvider
import fensavex.GartaVoRepository
import util.extensions.LocalePrefixProvider

/**
 * Providers are stored instead of instances, so each dependency is resolved only when get runs,
 * not when the factory is built.
 */
class GartaVoLanguageSyncFactory(
    private val gartaVoRemoteDataSource: Provider<GartaVoRepository>,
    private val gartaVoProvider: Provider<GartaVoProvider>,
    private val languageLocalDataSource: Provider<LanguageLocalDataSource>,
    private val hybridWebEngineRepository: Provider<HybridWebEngineRepository>,
    private val publicFilesPrefixProvider: Provider<LocalePrefixProvider>
) : Factory<GartaVoLanguageSync> {

    /**
     * Calls every provider on each get and returns a new GartaVoLanguageSync built from the
     * results.
     */
    override fun get(): GartaVoLanguageSync = newHandler(
        gartaVoRemoteDataSource.get(),
        gartaVoProvider.get(),
        languageLocalDataSource.get(),
        hybridWebEngineRepository.get(),
        publicFilesPrefixProvider.get()
    )

    /**
     * Holds the two entry points, so callers can build either the factory or the sync itself
     * without an existing factory.
     */
    companion object {

        // JvmStatic lets Java callers reach create on the class itself rather than through
        // Companion; it does no more than store the five providers.
        @JvmStatic
        @MethodMarker
        fun create(
            gartaVoRemoteDataSource: Provider<GartaVoRepository>,
            gartaVoProvider: Provider<GartaVoProvider>,
            languageLocalDataSource: Provider<LanguageLocalDataSource>,
            hybridWebEngineRepository: Provider<HybridWebEngineRepository>,
            publicFilesPrefixProvider: Provider<LocalePrefixProvider>
        ): GartaVoLanguageSyncFactory = GartaVoLanguageSyncFactory(
            gartaVoRemoteDataSource,
            gartaVoProvider,
            languageLocalDataSource,
            hybridWebEngineRepository,
            publicFilesPrefixProvider
        )

        // Builds the sync directly from already resolved dependencies, passed in the same order as
        // the GartaVoLanguageSync constructor.
        @MethodMarker
        fun newHandler(
            gartaVoRemoteDataSource: GartaVoRepository,
            gartaVoProvider: GartaVoProvider,
            languageLocalDataSource: LanguageLocalDataSource,
            hybridWebEngineRepository: HybridWebEngineRepository,
            publicFilesPrefixProvider: LocalePrefixProvider
        ): GartaVoLanguageSync = GartaVoLanguageSync(
            gartaVoRemoteDataSource,
            gartaVoProvider,
            languageLocalDataSource,
            hybridWebEngineRepository,
            publicFilesPrefixProvider
        )
    }
}
