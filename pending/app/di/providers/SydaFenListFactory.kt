/*
 * Builds a FileFetcher of SydaFenListDTO on demand: get() resolves Gson, DateRepository and
 * OkHttpClient from three providers and passes them, with the module, to provideProductsList,
 * which delegates to the module's provideSydaFenNetClient. Nothing is cached here, so each get()
 * asks the module again.
 */
package app.di.providers

import com.google.gson.Gson
import com.calnono.one.publicfiles.sydafen.model.SydaFenListDTO
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

/**
 * Supplies a FileFetcher of SydaFenListDTO that the module builds from a Gson, a
 * DateRepository and an OkHttpClient.
 */
class SydaFenListFactory(
  module: PublicFilesModule,
  provider: Provider<Gson>,
  provider2: Provider<DateRepository>,
  provider3: Provider<OkHttpClient>
) : Factory<FileFetcher<SydaFenListDTO>> {
  /**
   * Arguments are evaluated left to right, so if the Gson provider throws, the DateRepository and
   * OkHttpClient providers are never asked.
   */
  override fun get(): FileFetcher<SydaFenListDTO> = provideProductsList(
      module, gson.get(),
      repository.get(), okHttpClient.get()
  )

  companion object {
    @JvmStatic
    fun create(
      module: PublicFilesModule, provider: Provider<Gson>,
      provider2: Provider<DateRepository>,
      provider3: Provider<OkHttpClient>
    ): SydaFenListFactory = SydaFenListFactory(
        module, provider, provider2, provider3
    )

    @JvmStatic
    fun provideProductsList(
      instance: PublicFilesModule, gson: Gson, repository: DateRepository,
      okHttpClient: OkHttpClient
    ): FileFetcher<SydaFenListDTO> {
      // A null from provideSydaFenNetClient becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          instance.provideSydaFenNetClient(
              gson,
              repository, okHttpClient
          ),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }

  private val gson: Provider<Gson>
  private val repository: Provider<DateRepository>
  private val okHttpClient: Provider<OkHttpClient>
  private val module: PublicFilesModule

  /**
   * provider, provider2 and provider3 map to gson, repository and okHttpClient in that order, and
   * create passes them in the same order.
   */
  init {
    this.module = module
    gson = provider
    repository = provider2
    okHttpClient = provider3
  }
}
