/*
 * Supplies a FileClient for RulesListDTO. get resolves a Context and a Gson and passes them,
 * through provideRules, to PublicFilesModule.provideRulesListFileClient.
 */
package app.di.providers

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.publicfiles.rules.model.RulesListDTO

public class RulesListClientFactory(
  private val module: PublicFilesModule,
  private val context: Provider<Context>,
  private val gson: Provider<Gson>,
) : Factory<FileClient<RulesListDTO>> {
  /**
   * Each call asks both providers again, and no client is kept in this factory.
   */
  public override fun `get`(): FileClient<RulesListDTO> = provideRules(module, context.`get`(),
      gson.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      module: PublicFilesModule,
      context: Provider<Context>,
      gson: Provider<Gson>,
    ): RulesListClientFactory = RulesListClientFactory(module, context, gson)

    // A null from the module becomes a NullPointerException with the message below.
    @JvmStatic
    public fun provideRules(
      module: PublicFilesModule,
      context: Context,
      gson: Gson,
    ): FileClient<RulesListDTO> = Preconditions2.checkNotNull(
        module.provideRulesListFileClient(context, gson),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
