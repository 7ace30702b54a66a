/*
 * Provides an AssetFileReader of MerchantsWrapperDTO that the module builds from an Android
 * Context and a Gson instance. Each get resolves the Context and Gson Providers and sends them
 * through provideMerchantsWrapperAssetsClient. That helper calls the module's
 * provideMerchantsAssetsClient and throws on a null result.
 */
package app.di.providers

import android.content.Context
import app.assets.AssetFileReader
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.merchants.model.MerchantsWrapperDTO
import javax.inject.Provider

class MerchantsWrapperAssetsClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>,
) : Factory<AssetFileReader<MerchantsWrapperDTO>> {

    /**
     * Context is resolved before Gson. No reader is cached, so each call reaches the module again.
     */
    override fun get(): AssetFileReader<MerchantsWrapperDTO> =
        provideMerchantsWrapperAssetsClient(module, context.get(), gson.get())

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>,
        ) = MerchantsWrapperAssetsClientFactory(module, context, gson)

        // The module method's name omits Wrapper. The non-null check is the only logic this adds.
        @JvmStatic
        fun provideMerchantsWrapperAssetsClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson,
        ): AssetFileReader<MerchantsWrapperDTO> =
            Preconditions2.checkNotNull(
                module.provideMerchantsAssetsClient(
                    context = context,
                    gson = gson,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
