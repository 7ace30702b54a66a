/*
 * Dagger factory for BraraVioRepository. create wraps seven providers into a factory, and get
 * resolves them and hands the results to createRepository, which calls the constructor. Callers
 * that already hold the resolved dependencies can call createRepository and skip the providers.
 */
package app.braravio

import dagger.internal.Factory
import annotations.MethodMarker
import app.cache2.CacheStore
import javax.inject.Provider
import sydenix.SydeNix
import lordatra.BraraVioRepository as GetBraraVioDataSource
import lordatra.BraraVioBeforeLoginRepository
import mappers.PolandAccountsMapper
import mappers.BraraVioAccountMapper
import mappers.BraraVioMapper

/**
 * Holds one provider per BraraVioRepository dependency. Nothing is resolved until get() is
 * called.
 */
class BraraVioRepositoryFactory(
    private val braraVioDataSourceProvider: Provider<BraraVioBeforeLoginRepository>,
    private val braraVioAccountDTOMapperProvider: Provider<BraraVioAccountMapper>,
    private val globalPositionAccountDTOMapperProvider: Provider<PolandAccountsMapper>,
    private val globalPositionDataSourceProvider: Provider<SydeNix>,
    private val getBraraVioDataSourceProvider: Provider<GetBraraVioDataSource>,
    private val braraVioMapperProvider: Provider<BraraVioMapper>,
    private val dataRepositoryProvider: Provider<CacheStore>,
) : Factory<BraraVioRepository> {
    /**
     * Calls get on every provider on each call, in constructor order, and returns a new
     * BraraVioRepository. Two calls therefore yield two repositories, each with its own
     * cachedAccounts.
     */
    override fun get(): BraraVioRepository =
        createRepository(
            braraVioDataSourceProvider.get(),
            braraVioAccountDTOMapperProvider.get(),
            globalPositionAccountDTOMapperProvider.get(),
            globalPositionDataSourceProvider.get(),
            getBraraVioDataSourceProvider.get(),
            braraVioMapperProvider.get(),
            dataRepositoryProvider.get(),
        )

    companion object {
        // Does no more than the constructor; JvmStatic lets Java call it as a static method on the
        // factory class rather than through the companion.
        @MethodMarker
        @JvmStatic
        fun create(
            braraVioDataSourceProvider: Provider<BraraVioBeforeLoginRepository>,
            braraVioAccountDTOMapperProvider: Provider<BraraVioAccountMapper>,
            globalPositionAccountDTOMapperProvider: Provider<PolandAccountsMapper>,
            globalPositionDataSourceProvider: Provider<SydeNix>,
            getBraraVioDataSourceProvider: Provider<GetBraraVioDataSource>,
            braraVioMapperProvider: Provider<BraraVioMapper>,
            dataRepositoryProvider: Provider<CacheStore>,
        ): BraraVioRepositoryFactory =
            BraraVioRepositoryFactory(
                braraVioDataSourceProvider,
                braraVioAccountDTOMapperProvider,
                globalPositionAccountDTOMapperProvider,
                globalPositionDataSourceProvider,
                getBraraVioDataSourceProvider,
                braraVioMapperProvider,
                dataRepositoryProvider,
            )

        // Arguments must follow the BraraVioRepository constructor order. All seven parameter
        // types differ, including the three mappers, so a misordered call fails to compile instead
        // of wiring the wrong mapper.
        @MethodMarker
        @JvmStatic
        fun createRepository(
            braraVioDataSource: BraraVioBeforeLoginRepository,
            braraVioAccountDTOMapper: BraraVioAccountMapper,
            globalPositionAccountDTOMapper: PolandAccountsMapper,
            globalPositionDataSource: SydeNix,
            getBraraVioDataSource: GetBraraVioDataSource,
            braraVioMapper: BraraVioMapper,
            dataRepository: CacheStore,
        ): BraraVioRepository =
            BraraVioRepository(
                braraVioDataSource,
                braraVioAccountDTOMapper,
                globalPositionAccountDTOMapper,
                globalPositionDataSource,
                getBraraVioDataSource,
                braraVioMapper,
                dataRepository,
            )
    }
}
