/*
 * Produces the network-backed FileFetcher of ZenveVelConfigWrapperDTO for Dagger. get() resolves a
 * Gson, a DateRepository and an OkHttpClient from their providers, in that order, and hands them
 * with the stored module to provideZenveVelConfigWrapper, which forwards to the module's
 * provideZenveVelConfigNetClient. The class keeps no built instance, so whether repeated get()
 * calls share one fetcher depends on the module and on the providers it is given.
 */
package app.di.providers

import com.google.gson.Gson
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelConfigWrapperDTO
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

/**
 * Supplies a FileFetcher of ZenveVelConfigWrapperDTO from the module's net client.
 * ZenveVelConfigFactory reads the same DTO through an AssetFileReader instead.
 */
class ZenveVelConfigWrapperFactory(
  module: PublicFilesModule,
  provider: Provider<Gson>,
  provider2: Provider<DateRepository>,
  provider3: Provider<OkHttpClient>
) : Factory<FileFetcher<ZenveVelConfigWrapperDTO>> {
  /**
   * Each call reads all three providers again, and a failure in an earlier provider skips the
   * later ones.
   */
  override fun get(): FileFetcher<ZenveVelConfigWrapperDTO> =
      provideZenveVelConfigWrapper(
          this.module,
          gson.get(),
          repository.get(),
          okHttpClient.get()
      )

  companion object {
    @JvmStatic
    fun create(
      module: PublicFilesModule, provider: Provider<Gson>,
      provider2: Provider<DateRepository>,
      provider3: Provider<OkHttpClient>
    ): ZenveVelConfigWrapperFactory = ZenveVelConfigWrapperFactory(
        module, provider,
        provider2,
        provider3
    )

    @JvmStatic
    fun provideZenveVelConfigWrapper(
      instance: PublicFilesModule,
      gson: Gson,
      repository: DateRepository,
      okHttpClient: OkHttpClient
    ): FileFetcher<ZenveVelConfigWrapperDTO> {
      // A null from provideZenveVelConfigNetClient fails here with a NullPointerException
      // instead of reaching the caller.
      return Preconditions.checkNotNull(
          instance.provideZenveVelConfigNetClient(
              gson,
              repository, okHttpClient
          ), "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }

  private val gson: Provider<Gson>
  private val repository: Provider<DateRepository>
  private val okHttpClient: Provider<OkHttpClient>
  private val module: PublicFilesModule

  /**
   * The mapping is positional: provider is the Gson provider, provider2 the DateRepository
   * provider and provider3 the OkHttpClient provider.
   */
  init {
    this.module = module
    this.gson = provider
    this.repository = provider2
    this.okHttpClient = provider3
  }
}
