/*
 * Supplies an AssetFileReader for RendaTorWrapperDTO. It passes a Context and a Gson, through
 * provideRendaTor, to PublicFilesModule.provideRendaTorAssetsClient. The reader it yields is the
 * assets argument that RendaTorRepositoryFactory hands on first.
 */
package app.di.providers

import android.content.Context
import app.assets.AssetFileReader
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider
import com.google.gson.Gson
import com.calnono.one.publicfiles.rendator.model.RendaTorWrapperDTO

/**
 * Yields an AssetFileReader, not a FileClient, which is the type RendaTorRepositoryFactory
 * takes as its assets client.
 */
public class RendaTorClientFactory(
  private val module: PublicFilesModule,
  private val context: Provider<Context>,
  private val gson: Provider<Gson>,
) : Factory<AssetFileReader<RendaTorWrapperDTO>> {
  /**
   * Reads both providers anew on every call. This class holds no reader of its own.
   */
  public override fun `get`(): AssetFileReader<RendaTorWrapperDTO> =
      provideRendaTor(module, context.`get`(), gson.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      module: PublicFilesModule,
      context: Provider<Context>,
      gson: Provider<Gson>,
    ): RendaTorClientFactory = RendaTorClientFactory(module, context, gson)

    // A null from the module is not passed on: checkNotNull throws a NullPointerException with the
    // message below, so callers never see a null reader.
    @JvmStatic
    public fun provideRendaTor(
      module: PublicFilesModule,
      context: Context,
      gson: Gson,
    ): AssetFileReader<RendaTorWrapperDTO> =
        Preconditions2.checkNotNull(module.provideRendaTorAssetsClient(context, gson),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
