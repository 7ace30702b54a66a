/*
 * Supplies a FileClient for ZenveVelConfigWrapperDTO for Dagger. get resolves a Context and a Gson
 * from their providers and passes them, through provideZenveVelConfig, to
 * PublicFilesModule.provideZenveVelConfigFileClient.
 */
package app.di.providers

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelConfigWrapperDTO

public class ZenveVelConfigClientFactory(
  private val module: PublicFilesModule,
  private val context: Provider<Context>,
  private val gson: Provider<Gson>,
) : Factory<FileClient<ZenveVelConfigWrapperDTO>> {
  /**
   * The providers are read on every call, and this class stores no client between calls.
   */
  public override fun `get`(): FileClient<ZenveVelConfigWrapperDTO> =
      provideZenveVelConfig(module, context.`get`(), gson.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      module: PublicFilesModule,
      context: Provider<Context>,
      gson: Provider<Gson>,
    ): ZenveVelConfigClientFactory = ZenveVelConfigClientFactory(module, context, gson)

    // Never returns null: checkNotNull throws a NullPointerException with the message below when
    // the module yields null.
    @JvmStatic
    public fun provideZenveVelConfig(
      module: PublicFilesModule,
      context: Context,
      gson: Gson,
    ): FileClient<ZenveVelConfigWrapperDTO> =
        Preconditions2.checkNotNull(module.provideZenveVelConfigFileClient(context, gson),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
