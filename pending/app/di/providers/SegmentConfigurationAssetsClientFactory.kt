/*
 * Produces the asset reader for SegmentConfigurationDTO from a Context and a Gson through
 * PublicFilesModule. The method name differs from the factory name: get() calls
 * provideSegmentConfigAssetsClient, both here and on the module, so renaming one side means
 * renaming the other too. Providers are resolved on each call, Context first, and a null result is
 * rejected with a NullPointerException.
 */
package app.di.providers

import android.content.Context
import app.assets.AssetFileReader
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.usersegments.model.SegmentConfigurationDTO

class SegmentConfigurationAssetsClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>,
) : Factory<AssetFileReader<SegmentConfigurationDTO>> {
    override fun get(): AssetFileReader<SegmentConfigurationDTO> {
        return Creator.provideSegmentConfigAssetsClient(module, context.get(), gson.get())
    }

    public companion object Creator {
        /**
         * Stores the module and the providers only; nothing is built until get().
         */
        @JvmStatic
        public fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>,
        ): SegmentConfigurationAssetsClientFactory {
            return SegmentConfigurationAssetsClientFactory(module, context, gson)
        }

        @JvmStatic
        public fun provideSegmentConfigAssetsClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson,
        ): AssetFileReader<SegmentConfigurationDTO> {
            return Preconditions2.checkNotNull(module.provideSegmentConfigAssetsClient(context, gson),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
