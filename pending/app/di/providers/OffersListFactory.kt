/*
 * Supplies an AssetFileReader of OffersListDTO for Dagger: each get() resolves a Context from the
 * held provider and hands it, with the module, to the static provideOffersList, which forwards to
 * the module's provideOffersListAssetsClient and rejects a null result.
 */
package app.di.providers

import android.content.Context
import app.assets.AssetFileReader
import com.calnono.one.publicfiles.zenvevel.offer.model.OffersListDTO
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OffersListFactory(module: PublicFilesModule, provider: Provider<Context>) :
    Factory<AssetFileReader<OffersListDTO>> {
  /**
   * The Context is fetched anew on every call, so the Context provider's own lifetime rules decide
   * which Context is used.
   */
  override fun get(): AssetFileReader<OffersListDTO> = provideOffersList(this.module, context.get())

  companion object {
    @JvmStatic
    fun create(
      module: PublicFilesModule,
      provider: Provider<Context>
    ): OffersListFactory = OffersListFactory(module, provider)

    @JvmStatic
    fun provideOffersList(
      instance: PublicFilesModule,
      context: Context
    ): AssetFileReader<OffersListDTO> {
      return Preconditions.checkNotNull(
          instance.provideOffersListAssetsClient(context),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }

  private val context: Provider<Context>
  private val module: PublicFilesModule

  init {
    this.module = module
    this.context = provider
  }
}
