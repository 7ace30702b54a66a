/*
 * Supplies a FileFetcher<RibbonAndWhatsNewDTO> on demand. It resolves Gson, DateRepository and
 * OkHttpClient from their providers and passes them to
 * DataPublicFilesModule.provideRibbonAndWhatsNewNetClient. Nothing is cached here, because get()
 * goes through provide() and the module builds a new fetcher each time.
 */
package com.calnono.one.pl.data.di

import publicfiles.DateRepository
import com.google.gson.Gson
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.RibbonAndWhatsNewDTO
import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.FileFetcher

public class RibbonAndWhatsNewNetClientProvider(
  module: DataPublicFilesModule,
  gson: Provider<Gson>,
  repository: Provider<DateRepository>,
  okHttpClient: Provider<OkHttpClient>,
) : Factory<FileFetcher<RibbonAndWhatsNewDTO>> {
  /**
   * The module is held directly, while each dependency is held as a Provider so it is resolved
   * only when get() runs.
   */
  private val module: DataPublicFilesModule

  private val gson: Provider<Gson>

  private val repository: Provider<DateRepository>

  private val okHttpClient: Provider<OkHttpClient>

  /**
   * Each val declared without an initializer must be assigned exactly once here, before any get()
   * call.
   */
  init {
    this.module = module
    this.gson = gson
    this.repository = repository
    this.okHttpClient = okHttpClient
  }

  /**
   * Dependencies are fetched in the order gson, repository, okHttpClient, matching the module
   * method's parameters.
   */
  override fun `get`(): FileFetcher<RibbonAndWhatsNewDTO> {
    return provide(module, gson.`get`(), repository.`get`(), okHttpClient.`get`())
  }

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(
      module: DataPublicFilesModule,
      gson: Provider<Gson>,
      repository: Provider<DateRepository>,
      okHttpClient: Provider<OkHttpClient>,
    ): RibbonAndWhatsNewNetClientProvider = RibbonAndWhatsNewNetClientProvider(module, gson, repository,
        okHttpClient)

    /**
     * Calls the module directly with resolved values. It throws NullPointerException with this
     * message if the module returns null.
     */
    @MethodMarker
    public fun provide(
      module: DataPublicFilesModule,
      gson: Gson,
      repository: DateRepository,
      okHttpClient: OkHttpClient,
    ): FileFetcher<RibbonAndWhatsNewDTO> = Preconditions.checkNotNull(module.provideRibbonAndWhatsNewNetClient(gson,
        repository, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
