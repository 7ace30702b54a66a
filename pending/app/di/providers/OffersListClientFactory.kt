/*
 * Supplies a FileClient for OffersListDTO. get resolves a Context and a Gson and passes them,
 * through provideOffersList, to PublicFilesModule.provideOffersListFileClient, the same shape as
 * the other file-client factories here.
 */
package app.di.providers

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.publicfiles.zenvevel.offer.model.OffersListDTO

public class OffersListClientFactory(
  private val module: PublicFilesModule,
  private val context: Provider<Context>,
  private val gson: Provider<Gson>,
) : Factory<FileClient<OffersListDTO>> {
  public override fun `get`(): FileClient<OffersListDTO> = provideOffersList(module,
      context.`get`(), gson.`get`())

  public companion object {
    // Wraps the providers without calling them, so building this factory starts no work.
    @JvmStatic
    public fun create(
      module: PublicFilesModule,
      context: Provider<Context>,
      gson: Provider<Gson>,
    ): OffersListClientFactory = OffersListClientFactory(module, context, gson)

    // A null from provideOffersListFileClient ends in a NullPointerException rather than a null
    // client.
    @JvmStatic
    public fun provideOffersList(
      module: PublicFilesModule,
      context: Context,
      gson: Gson,
    ): FileClient<OffersListDTO> =
        Preconditions2.checkNotNull(module.provideOffersListFileClient(context, gson),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
