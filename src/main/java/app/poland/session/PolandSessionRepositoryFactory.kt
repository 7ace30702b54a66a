/*
 * Dagger factory for PolandSessionRepository that takes providers for the cache store and the
 * server time source. It offers a provider-based create as well as a direct newRepository.
 */
package app.poland.session

import app.cache2.CacheStore
import app.common.time.Timestamped
import javax.inject.Provider
import dagger.internal.Factory

@kotlin.jvm.JvmSuppressWildcards
internal class PolandSessionRepositoryFactory(
  private val dataRepositoryProvider: Provider<CacheStore>,
  private val serverTimeProviderProvider: Provider<Timestamped>
) : Factory<PolandSessionRepository> {
  /**
   * Each get resolves both providers and builds a new repository.
   */
  override fun get(): PolandSessionRepository = newRepository(dataRepositoryProvider.get(), serverTimeProviderProvider.get())
  companion object Creator {
    @JvmStatic
    fun create(dataRepositoryProvider: Provider<CacheStore>, serverTimeProviderProvider: Provider<Timestamped>):
        PolandSessionRepositoryFactory = PolandSessionRepositoryFactory(dataRepositoryProvider, serverTimeProviderProvider)
    @JvmStatic
    fun newRepository(dataRepository: CacheStore, serverTimeProvider: Timestamped):
        PolandSessionRepository = PolandSessionRepository(dataRepository, serverTimeProvider)
  }
}
