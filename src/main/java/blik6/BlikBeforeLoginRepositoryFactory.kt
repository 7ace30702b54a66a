/*
 * Builds BlikBeforeLoginRepositoryImpl instances for Dagger from four providers. get resolves each
 * provider once per call and passes the results to createRepository, so each call constructs a new
 * repository.
 */
package blik6

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.cache2.CacheStore
import app.kids.KidsAppLocalDataSource
import app.poland.session.PolandSessionState
import blik4.BlikApi

class BlikBeforeLoginRepositoryFactory(
    private val blikDataSourceProvider: Provider<BlikApi>,
    private val dataRepositoryProvider: Provider<CacheStore>,
    private val sessionLocalDataSourceProvider: Provider<PolandSessionState>,
    private val kidsAppLocalDataSourceProvider: Provider<KidsAppLocalDataSource>,
) : Factory<BlikBeforeLoginRepositoryImpl> {
    /**
     * This factory keeps no instance, so repeated calls return different repositories.
     */
    override fun get(): BlikBeforeLoginRepositoryImpl {
        return createRepository(
            blikDataSource = blikDataSourceProvider.get(),
            dataRepository = dataRepositoryProvider.get(),
            sessionLocalDataSource = sessionLocalDataSourceProvider.get(),
            kidsAppLocalDataSource = kidsAppLocalDataSourceProvider.get(),
        )
    }

    companion object {
        /**
         * Only wraps the providers; none is resolved until get is called.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            blikDataSourceProvider: Provider<BlikApi>,
            dataRepositoryProvider: Provider<CacheStore>,
            sessionLocalDataSourceProvider: Provider<PolandSessionState>,
            kidsAppLocalDataSourceProvider: Provider<KidsAppLocalDataSource>,
        ): BlikBeforeLoginRepositoryFactory {

            return BlikBeforeLoginRepositoryFactory(
                blikDataSourceProvider,
                dataRepositoryProvider,
                sessionLocalDataSourceProvider,
                kidsAppLocalDataSourceProvider,
            )
        }

        /**
         * Constructs the repository directly from already resolved dependencies. get also goes
         * through it, so both paths build the repository the same way.
         */
        @MethodMarker
        fun createRepository(
            blikDataSource: BlikApi,
            dataRepository: CacheStore,
            sessionLocalDataSource: PolandSessionState,
            kidsAppLocalDataSource: KidsAppLocalDataSource,
        ): BlikBeforeLoginRepositoryImpl {

            return BlikBeforeLoginRepositoryImpl(
                blikDataSource = blikDataSource,
                dataRepository = dataRepository,
                sessionLocalDataSource = sessionLocalDataSource,
                kidsAppLocalDataSource = kidsAppLocalDataSource,
            )
        }
    }
}
