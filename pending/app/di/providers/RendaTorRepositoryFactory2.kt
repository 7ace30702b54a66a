/*
 * Assembles a RendaTorRepository for Dagger from three sources of RendaTorWrapperDTO: an asset
 * reader, a network FileFetcher and a FileClient. get resolves one value from each provider and
 * passes them to provideRendaTorRepository. That method hands them to
 * PublicFilesModule.provideRendaTorDataSource and rejects a null result.
 */
package app.di.providers

import app.assets.AssetFileReader
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider
import publicfiles.FileFetcher
import app.storage3.FileClient
import com.calnono.one.publicfiles.rendator.model.RendaTorWrapperDTO
import rendator.RendaTorRepository

public class RendaTorRepositoryFactory(
  private val module: PublicFilesModule,
  private val assetsClient: Provider<AssetFileReader<RendaTorWrapperDTO>>,
  private val netClient: Provider<FileFetcher<RendaTorWrapperDTO>>,
  private val fileClient: Provider<FileClient<RendaTorWrapperDTO>>,
) : Factory<RendaTorRepository> {
  /**
   * All three providers are resolved on each call. Building the repository therefore obtains every
   * one of its sources first, and a failure in any of them stops the repository from being built.
   */
  public override fun `get`(): RendaTorRepository =
      provideRendaTorRepository(module, assetsClient.`get`(), netClient.`get`(),
      fileClient.`get`())

  public companion object {
    // Wraps the providers without resolving them, so creating this factory triggers no work in any
    // source.
    @JvmStatic
    public fun create(
      module: PublicFilesModule,
      assetsClient: Provider<AssetFileReader<RendaTorWrapperDTO>>,
      netClient: Provider<FileFetcher<RendaTorWrapperDTO>>,
      fileClient: Provider<FileClient<RendaTorWrapperDTO>>,
    ): RendaTorRepositoryFactory = RendaTorRepositoryFactory(module, assetsClient,
        netClient, fileClient)

    // Arguments are handed to provideRendaTorDataSource in the same order: assets,
    // network, file.
    @JvmStatic
    public fun provideRendaTorRepository(
      module: PublicFilesModule,
      assetsClient: AssetFileReader<RendaTorWrapperDTO>,
      netClient: FileFetcher<RendaTorWrapperDTO>,
      fileClient: FileClient<RendaTorWrapperDTO>,
    ): RendaTorRepository =
        Preconditions2.checkNotNull(
            module.provideRendaTorDataSource(assetsClient, netClient, fileClient),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
