/*
 * Builds the asset reader for AppInfoListDTO through PublicFilesModule. create() only stores the
 * module and the Context and Gson providers. Each get() resolves both providers and passes the
 * results to provideAppInfoAssetsClient, which calls the module and rejects a null result.
 */
package app.di.providers

import android.content.Context
import app.assets.AssetFileReader
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.app.info.model.AppInfoListDTO

class AppInfoAssetsClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>,
) : Factory<AssetFileReader<AppInfoListDTO>> {
    /**
     * Resolves the providers again on every call, so this class caches no instance; any scoping
     * happens outside it.
     */
    override fun get(): AssetFileReader<AppInfoListDTO> {
        return Creator.provideAppInfoAssetsClient(module, context.get(), gson.get())
    }

    public companion object Creator {
        @JvmStatic
        public fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>,
        ): AppInfoAssetsClientFactory {
            return AppInfoAssetsClientFactory(module, context, gson)
        }

        @JvmStatic
        public fun provideAppInfoAssetsClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson,
        ): AssetFileReader<AppInfoListDTO> {
            return Preconditions2.checkNotNull(module.provideAppInfoAssetsClient(context, gson),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
