/*
 * Builds a FileClient for AccountInfoWrapperDTO for Dagger. It resolves a Context and a Gson from
 * their providers and passes them to PublicFilesModule.provideAccountInfoFileClient. The instance
 * method get goes through the static provideAccountInfo, which holds the null check, so both paths
 * give the same result.
 */
package app.di.providers

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.publicfiles.accountsinfo.model.AccountInfoWrapperDTO

public class AccountInfoClientFactory(
  private val module: PublicFilesModule,
  private val context: Provider<Context>,
  private val gson: Provider<Gson>,
) : Factory<FileClient<AccountInfoWrapperDTO>> {
  public override fun `get`(): FileClient<AccountInfoWrapperDTO> =
      provideAccountInfo(module, context.`get`(), gson.`get`())

  public companion object {
    // Only stores the providers. No Context or Gson is resolved until get is called.
    @JvmStatic
    public fun create(
      module: PublicFilesModule,
      context: Provider<Context>,
      gson: Provider<Gson>,
    ): AccountInfoClientFactory = AccountInfoClientFactory(module, context, gson)

    @JvmStatic
    public fun provideAccountInfo(
      module: PublicFilesModule,
      context: Context,
      gson: Gson,
    ): FileClient<AccountInfoWrapperDTO> =
        Preconditions2.checkNotNull(module.provideAccountInfoFileClient(context, gson),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
