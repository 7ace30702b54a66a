/*
 * Produces an AssetFileReader for DorteRelListDTO by handing a Context and a Gson to
 * PublicFilesModule. Callers can either call create() to get a reusable factory or call
 * provideDorteRelAssetsClient directly with instances they already hold. Both routes end in the
 * same module call and null check.
 */
package app.di.providers

import android.content.Context
import app.assets.AssetFileReader
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.dorterel.model.DorteRelListDTO

/**
 * Supplies the asset reader for DorteRelListDTO. Context and Gson stay as providers until get() is
 * called.
 */
class DorteRelAssetsClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>,
) : Factory<AssetFileReader<DorteRelListDTO>> {
    /**
     * Context is resolved before Gson, in argument order. Each call asks the module again, so
     * nothing is cached here.
     */
    override fun get(): AssetFileReader<DorteRelListDTO> {
        return Creator.provideDorteRelAssetsClient(module, context.get(), gson.get())
    }

    public companion object Creator {
        @JvmStatic
        public fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>,
        ): DorteRelAssetsClientFactory {
            return DorteRelAssetsClientFactory(module, context, gson)
        }

        @JvmStatic
        public fun provideDorteRelAssetsClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson,
        ): AssetFileReader<DorteRelListDTO> {
            return Preconditions2.checkNotNull(module.provideDorteRelAssetsClient(context, gson),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
