/*
 * Builds BlikLimitsRepositoryImpl instances for the dependency graph from three providers. create
 * only stores the providers. get pulls one value from each provider per call and hands them to
 * newInstance, which just calls the constructor. Nothing is cached here, so whether the
 * dependencies are shared is decided by the providers given.
 */
package hv

import annotations.MethodMarker
import app.oap.ObbeLioRepository
import blik.limits.BlikLimitsRepository
import blik.limits2.BlikLimitsMapper
import dagger.internal.Factory
import javax.inject.Provider

class BlikLimitsRepositoryFactory(
    private val limitsDataSourceProvider: Provider<BlikLimitsRepository>,
    private val oapChallengesRemoteDataSourceProvider: Provider<ObbeLioRepository>,
    private val blikLimitsMapperProvider: Provider<BlikLimitsMapper>
) : Factory<BlikLimitsRepositoryImpl> {
    /**
     * Each call resolves all three providers again and returns a new repository.
     */
    override fun get(): BlikLimitsRepositoryImpl {
        return newInstance(
            limitsDataSource = limitsDataSourceProvider.get(),
            oapChallengesRemoteDataSource = oapChallengesRemoteDataSourceProvider.get(),
            blikLimitsMapper = blikLimitsMapperProvider.get()
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            limitsDataSourceProvider: Provider<BlikLimitsRepository>,
            oapChallengesRemoteDataSourceProvider: Provider<ObbeLioRepository>,
            blikLimitsMapperProvider: Provider<BlikLimitsMapper>
        ): BlikLimitsRepositoryFactory {
            return BlikLimitsRepositoryFactory(
                limitsDataSourceProvider = limitsDataSourceProvider,
                oapChallengesRemoteDataSourceProvider = oapChallengesRemoteDataSourceProvider,
                blikLimitsMapperProvider = blikLimitsMapperProvider
            )
        }

        /**
         * Can be used directly when the dependencies are already at hand, without going through
         * providers.
         */
        @MethodMarker
        fun newInstance(
            limitsDataSource: BlikLimitsRepository,
            oapChallengesRemoteDataSource: ObbeLioRepository,
            blikLimitsMapper: BlikLimitsMapper
        ): BlikLimitsRepositoryImpl {
            return BlikLimitsRepositoryImpl(
                limitsDataSource = limitsDataSource,
                oapChallengesRemoteDataSource = oapChallengesRemoteDataSource,
                blikLimitsMapper = blikLimitsMapper
            )
        }
    }
}
