/*
 * Builds BankRepository instances for dependency injection. get resolves both providers at call
 * time and makes a new repository each time, while create only wraps the providers.
 */
package poland.bank

import annotations.MethodMarker
import app.cache2.CacheStore
import app.poland.session.PolandSessionState
import dagger.internal.Factory
import javax.inject.Provider

class BankRepositoryFactory(
    private val dataRepository: Provider<CacheStore>,
    private val sessionLocalDataSource: Provider<PolandSessionState>,
) : Factory<BankRepository> {
    /**
     * Providers are asked again on each call, so no repository is reused.
     */
    override fun get(): BankRepository = newBankRepository(
        dataRepository = dataRepository.get(),
        sessionLocalDataSource = sessionLocalDataSource.get(),
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            dataRepository: Provider<CacheStore>,
            sessionLocalDataSource: Provider<PolandSessionState>,
        ): BankRepositoryFactory {
            return BankRepositoryFactory(
                dataRepository = dataRepository,
                sessionLocalDataSource = sessionLocalDataSource,
            )
        }

        @MethodMarker
        fun newBankRepository(
            dataRepository: CacheStore,
            sessionLocalDataSource: PolandSessionState,
        ): BankRepository = BankRepository(
            dataRepository = dataRepository,
            sessionLocalDataSource = sessionLocalDataSource,
        )
    }
}
