/*
 * Dagger-style Factory for BlikNoCodeAliasRepository. It holds one Provider per constructor
 * dependency. On each get() it pulls a value from every provider and builds the repository through
 * newInstance. The companion's create builds the factory from providers, while newInstance builds
 * the repository from already resolved values. Both keep the repository constructor's parameter
 * order, so they must change together with that constructor.
 */
package blik.nocode.repository

import javax.inject.Provider
import dagger.internal.Factory
import alias.mapper.OcAliasExpirationMapper
import alias.mapper.OcAliasHistoryMapper
import alias.mapper.OcAliasesActiveMapper
import alias.mapper.RegisterOcAliasMapper
import app.blik.ocaliases.OcAliasRepository
import blik.onboarding.BlikOnboardingStorage

class BlikNoCodeAliasRepositoryFactory(
    private val noCodePaymentsLocalDataSourceProvider: Provider<BlikOnboardingStorage>,
    private val ocPaymentsRemoteDataSourceProvider: Provider<OcAliasRepository>,
    private val ocAliasesActiveMapperProvider: Provider<OcAliasesActiveMapper>,
    private val blikRegisterOcAliasRequestMapperProvider: Provider<RegisterOcAliasMapper>,
    private val ocAliasHistoryEntryModelMapperProvider: Provider<OcAliasHistoryMapper>,
    private val ocAliasExpirationRequestDtoMapperProvider: Provider<OcAliasExpirationMapper>
) : Factory<BlikNoCodeAliasRepository> {
    /**
     * Providers are resolved on every call, so whether collaborators are shared depends on each
     * Provider's scope. The repository itself is always newly constructed.
     */
    override fun get(): BlikNoCodeAliasRepository {
        return newInstance(
            noCodePaymentsLocalDataSourceProvider.get(),
            ocPaymentsRemoteDataSourceProvider.get(),
            ocAliasesActiveMapperProvider.get(),
            blikRegisterOcAliasRequestMapperProvider.get(),
            ocAliasHistoryEntryModelMapperProvider.get(),
            ocAliasExpirationRequestDtoMapperProvider.get()
        )
    }

    companion object Creator {
        /**
         * The six providers are stored as given; none is resolved until get() runs.
         */
        @JvmStatic
        fun create(noCodePaymentsLocalDataSourceProvider: Provider<BlikOnboardingStorage>, ocPaymentsRemoteDataSourceProvider: Provider<OcAliasRepository>, ocAliasesActiveMapperProvider: Provider<OcAliasesActiveMapper>, blikRegisterOcAliasRequestMapperProvider: Provider<RegisterOcAliasMapper>, ocAliasHistoryEntryModelMapperProvider: Provider<OcAliasHistoryMapper>, ocAliasExpirationRequestDtoMapperProvider: Provider<OcAliasExpirationMapper>): BlikNoCodeAliasRepositoryFactory {
            return BlikNoCodeAliasRepositoryFactory(noCodePaymentsLocalDataSourceProvider, ocPaymentsRemoteDataSourceProvider, ocAliasesActiveMapperProvider, blikRegisterOcAliasRequestMapperProvider, ocAliasHistoryEntryModelMapperProvider, ocAliasExpirationRequestDtoMapperProvider)
        }

        /**
         * Arguments are positional, but all six parameter types differ, so swapping two of them
         * fails to compile rather than miswiring silently.
         */
        @JvmStatic
        fun newInstance(noCodePaymentsLocalDataSource: BlikOnboardingStorage, ocPaymentsRemoteDataSource: OcAliasRepository, ocAliasesActiveMapper: OcAliasesActiveMapper, blikRegisterOcAliasRequestMapper: RegisterOcAliasMapper, ocAliasHistoryEntryModelMapper: OcAliasHistoryMapper, ocAliasExpirationRequestDtoMapper: OcAliasExpirationMapper): BlikNoCodeAliasRepository {
            return BlikNoCodeAliasRepository(noCodePaymentsLocalDataSource, ocPaymentsRemoteDataSource, ocAliasesActiveMapper, blikRegisterOcAliasRequestMapper, ocAliasHistoryEntryModelMapper, ocAliasExpirationRequestDtoMapper)
        }
    }
}
