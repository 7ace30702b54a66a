/*
 * Supplies a FileClient for AppConfigDTO. get takes a Context and a Gson from their providers and
 * passes them, through provideAppConfig, to PublicFilesModule.provideAppConfigFileClient.
 */
package app.di.providers

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO

public class AppConfigClientFactory(
  private val module: PublicFilesModule,
  private val context: Provider<Context>,
  private val gson: Provider<Gson>,
) : Factory<FileClient<AppConfigDTO>> {
  /**
   * Both providers are asked again on every call, and this class keeps no result between calls.
   */
  public override fun `get`(): FileClient<AppConfigDTO> = provideAppConfig(module,
      context.`get`(), gson.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      module: PublicFilesModule,
      context: Provider<Context>,
      gson: Provider<Gson>,
    ): AppConfigClientFactory = AppConfigClientFactory(module, context, gson)

    // A null from the module method is not returned: checkNotNull turns it into a
    // NullPointerException that carries the message below.
    @JvmStatic
    public fun provideAppConfig(
      module: PublicFilesModule,
      context: Context,
      gson: Gson,
    ): FileClient<AppConfigDTO> =
        Preconditions2.checkNotNull(module.provideAppConfigFileClient(context, gson),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
