/*
 * Dagger factory for LoadingTipsRepository. Each get call takes a LoadingTipsProvider from the
 * injected Provider and passes it to createRepository, which constructs a new repository.
 */
package loadingtips

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class LoadingTipsRepositoryFactory(private val provider: Provider<LoadingTipsProvider>) : Factory<LoadingTipsRepository> {
  /**
   * The provider is resolved on each call, not when the factory is built.
   */
  override fun `get`(): LoadingTipsRepository = createRepository(provider.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(provider: Provider<LoadingTipsProvider>): LoadingTipsRepositoryFactory =
        LoadingTipsRepositoryFactory(provider)

    @JvmStatic
    @MethodMarker
    public fun createRepository(dataSource: LoadingTipsProvider): LoadingTipsRepository =
        LoadingTipsRepository(dataSource)
  }
}
