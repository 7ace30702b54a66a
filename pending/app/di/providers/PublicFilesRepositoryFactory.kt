/*
 * A Dagger factory that pulls a SydaFenRepository from its provider on each get() and passes it
 * through the module's provideSydaFenRepository; create and the constructor only store the module
 * and the provider.
 */
package app.di.providers

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import sydafen.SydaFenDataSource
import sydafen.SydaFenRepository

/**
 * Binds SydaFenDataSource to whatever the module builds from a SydaFenRepository.
 */
class PublicFilesRepositoryFactory(
  module: PublicFilesModule,
  provider: Provider<SydaFenRepository>
) : Factory<SydaFenDataSource> {
  override fun get(): SydaFenDataSource = provideRepository(
      this.module,
      dataSource.get())

  companion object {
    @JvmStatic
    fun create(
      module: PublicFilesModule,
      provider: Provider<SydaFenRepository>
    ): PublicFilesRepositoryFactory = PublicFilesRepositoryFactory(
        module, provider
    )

    // Static, so code can build the binding from a module and a repository without a factory
    // instance; a null from the module throws NullPointerException with the given message.
    @JvmStatic
    fun provideRepository(
      instance: PublicFilesModule,
      dataSource: SydaFenRepository
    ): SydaFenDataSource {
      return Preconditions.checkNotNull(
          instance.provideSydaFenRepository(dataSource),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }

  private val module: PublicFilesModule
  private val dataSource: Provider<SydaFenRepository>

  init {
    this.module = module
    this.dataSource = provider
  }
}
