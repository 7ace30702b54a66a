/*
 * Supplies an AssetFileReader of SydaFenListDTO, the type SydaFenDataSourceFactory takes as its
 * assetsClient Provider. The factory keeps the module and the Context and Gson Providers. Each get
 * resolves them and passes them through the static helper to the module's
 * provideSydaFenAssetsClient, so no result is cached here.
 */
package app.di.providers

import android.content.Context
import app.assets.AssetFileReader
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.sydafen.model.SydaFenListDTO
import javax.inject.Provider

class SydaFenAssetsClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>,
) : Factory<AssetFileReader<SydaFenListDTO>> {

    /**
     * Context is resolved before Gson, matching the helper's parameter order.
     */
    override fun get(): AssetFileReader<SydaFenListDTO> =
        provideSydaFenAssetsClient(
            module,
            context.get(),
            gson.get(),
        )

    companion object {
        // This stores the Providers without resolving them, so nothing is built until get runs.
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>,
        ) = SydaFenAssetsClientFactory(module, context, gson)

        // Wraps provideSydaFenAssetsClient. A null result fails checkNotNull with the
        // @Provides message rather than being returned.
        @JvmStatic
        fun provideSydaFenAssetsClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson,
        ): AssetFileReader<SydaFenListDTO> =
            Preconditions2.checkNotNull(
                module.provideSydaFenAssetsClient(
                    context = context,
                    gson = gson,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
