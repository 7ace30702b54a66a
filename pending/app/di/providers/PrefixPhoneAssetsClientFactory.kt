/*
 * Supplies an AssetFileReader of PrefixPhoneDTO, which is the type PrefixPhoneDataSourceFactory
 * expects from its assetsClient Provider. Its get resolves Context and Gson and calls
 * providePrefixPhoneAssetsClient. That helper forwards them by name to the module method of the
 * same name and rejects null.
 */
package app.di.providers

import android.content.Context
import app.assets.AssetFileReader
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.prefixphone.model.PrefixPhoneDTO
import javax.inject.Provider

class PrefixPhoneAssetsClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>,
) : Factory<AssetFileReader<PrefixPhoneDTO>> {

    /**
     * Each call resolves both Providers again and reaches the module again.
     */
    override fun get(): AssetFileReader<PrefixPhoneDTO> =
        providePrefixPhoneAssetsClient(
            module = module,
            context = context.get(),
            gson = gson.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>,
        ) = PrefixPhoneAssetsClientFactory(module, context, gson)

        // A null from the module throws NullPointerException carrying the @Provides message.
        @JvmStatic
        fun providePrefixPhoneAssetsClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson,
        ): AssetFileReader<PrefixPhoneDTO> =
            Preconditions2.checkNotNull(
                module.providePrefixPhoneAssetsClient(
                    context = context,
                    gson = gson,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
