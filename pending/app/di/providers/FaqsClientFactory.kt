/*
 * Supplies a FileFetcher for FaqsWrapperDTO for Dagger. Unlike the file clients in this package,
 * it needs no Context. get resolves a Gson, a DateRepository and an OkHttpClient and passes them
 * in that order, through provideFaqs, to PublicFilesModule.provideFaqsNetClient.
 */
package app.di.providers

import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider
import publicfiles.FileFetcher
import publicfiles.DateRepository
import com.google.gson.Gson
import com.calnono.one.publicfiles.faqs.model.FaqsWrapperDTO
import okhttp3.OkHttpClient

public class FaqsClientFactory(
  private val module: PublicFilesModule,
  private val gson: Provider<Gson>,
  private val repository: Provider<DateRepository>,
  private val okHttpClient: Provider<OkHttpClient>,
) : Factory<FileFetcher<FaqsWrapperDTO>> {
  /**
   * The three providers are read in argument order on each call, and the factory caches nothing
   * itself.
   */
  public override fun `get`(): FileFetcher<FaqsWrapperDTO> = provideFaqs(module, gson.`get`(),
      repository.`get`(), okHttpClient.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      module: PublicFilesModule,
      gson: Provider<Gson>,
      repository: Provider<DateRepository>,
      okHttpClient: Provider<OkHttpClient>,
    ): FaqsClientFactory = FaqsClientFactory(module, gson, repository, okHttpClient)

    // Fails with a NullPointerException, carrying the message below, if the module method yields
    // null.
    @JvmStatic
    public fun provideFaqs(
      module: PublicFilesModule,
      gson: Gson,
      repository: DateRepository,
      okHttpClient: OkHttpClient,
    ): FileFetcher<FaqsWrapperDTO> =
        Preconditions2.checkNotNull(module.provideFaqsNetClient(gson, repository, okHttpClient),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
