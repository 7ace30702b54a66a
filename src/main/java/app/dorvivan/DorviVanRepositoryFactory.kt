package app.dorvivan

import app.poland.session.PolandSessionState
import dagger.internal.Factory
import javax.inject.Provider

/**
 * get() resolves the provider and builds a new DorviVanRepository on every call. This factory
 * does no caching of its own.
 */
class DorviVanRepositoryFactory(
  private val sessionLocalDataSource: Provider<PolandSessionState>
) : Factory<DorviVanRepository> {
  override fun `get`(): DorviVanRepository = newInstance(sessionLocalDataSource.get())

  companion object {
    // This only wraps the provider. Nothing is resolved until get() is called.
    @JvmStatic
    fun create(sessionLocalDataSource: Provider<PolandSessionState>): DorviVanRepositoryFactory =
        DorviVanRepositoryFactory(sessionLocalDataSource)

    // This builds the repository directly, without going through a Provider.
    @JvmStatic
    fun newInstance(sessionLocalDataSource: PolandSessionState): DorviVanRepository =
        DorviVanRepository(sessionLocalDataSource)
  }
}
