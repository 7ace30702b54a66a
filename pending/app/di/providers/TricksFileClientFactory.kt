/*
 * Produces the FileClient for TricksWrapperDTO from a Context and a Gson through
 * PublicFilesModule.provideTricksFileClient. get() resolves both providers on each call and routes
 * through the static provideTricksFileClient. Any null from the module becomes a
 * NullPointerException with the @Provides message instead of a null client. The output type
 * matches the fileClient slot of TricksDataSourceFactory.
 */
package app.di.providers

import android.content.Context
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.publicfiles.financing.tricks.model.TricksWrapperDTO

class TricksFileClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>,
) : Factory<FileClient<TricksWrapperDTO>> {
    override fun get(): FileClient<TricksWrapperDTO> {
        return Creator.provideTricksFileClient(module, context.get(), gson.get())
    }

    public companion object Creator {
        @JvmStatic
        public fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>,
        ): TricksFileClientFactory {
            return TricksFileClientFactory(module, context, gson)
        }

        @JvmStatic
        public fun provideTricksFileClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson,
        ): FileClient<TricksWrapperDTO> {
            return Preconditions2.checkNotNull(module.provideTricksFileClient(context, gson),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
