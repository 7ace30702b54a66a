/*
 * Reads the ZenveVel config through an AssetFileReader: get() pulls a Context and a Gson from
 * their providers and passes them, with the module, to provideZenveVelConfig, which calls the
 * module's provideZenveVelConfigAssetsClient. Each get() asks the module again, because this class
 * caches nothing.
 */
package app.di.providers

import android.content.Context
import app.assets.AssetFileReader
import com.google.gson.Gson
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelConfigWrapperDTO
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Supplies an AssetFileReader of ZenveVelConfigWrapperDTO that the module builds from a Context
 * and a Gson.
 */
class ZenveVelConfigFactory(
  module: PublicFilesModule, provider: Provider<Context>,
  provider2: Provider<Gson>
) : Factory<AssetFileReader<ZenveVelConfigWrapperDTO>> {
  override fun get(): AssetFileReader<ZenveVelConfigWrapperDTO> =
    provideZenveVelConfig(module, context.get(), gson.get())

  companion object {
    // @JvmStatic lets Java callers use ZenveVelConfigFactory.create(...) without going through
    // Companion.
    @JvmStatic
    fun create(
      module: PublicFilesModule, provider: Provider<Context>,
      provider2: Provider<Gson>
    ): ZenveVelConfigFactory = ZenveVelConfigFactory(
        module, provider, provider2
    )

    @JvmStatic
    fun provideZenveVelConfig(
      instance: PublicFilesModule, context: Context, gson: Gson
    ): AssetFileReader<ZenveVelConfigWrapperDTO> {
      // checkNotNull turns a null from the module into a NullPointerException, so callers of get()
      // never receive null.
      return Preconditions.checkNotNull(
          instance.provideZenveVelConfigAssetsClient(
              context,
              gson
          ), "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }

  private val context: Provider<Context>
  private val gson: Provider<Gson>
  private val module: PublicFilesModule

  /**
   * Constructor order matters: provider must be the Context provider and provider2 the Gson
   * provider, matching create.
   */
  init {
    this.module = module
    this.context = provider
    gson = provider2
  }
}
