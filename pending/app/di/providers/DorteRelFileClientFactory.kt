/*
 * Produces a FileClient for DorteRelListDTO from a Context and a Gson through
 * PublicFilesModule.provideDorteRelFileClient. get() and the static provideDorteRelFileClient
 * share one path: the static method makes the module call and passes the result through
 * checkNotNull. A null from the module therefore surfaces as a NullPointerException rather than a
 * null client.
 */
package app.di.providers

import android.content.Context
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.publicfiles.dorterel.model.DorteRelListDTO

/**
 * Supplies the file client for DorteRelListDTO. Context and Gson are held as providers and
 * resolved on get().
 */
class DorteRelFileClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>,
) : Factory<FileClient<DorteRelListDTO>> {
    override fun get(): FileClient<DorteRelListDTO> {
        return Creator.provideDorteRelFileClient(module, context.get(), gson.get())
    }

    public companion object Creator {
        @JvmStatic
        public fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>,
        ): DorteRelFileClientFactory {
            return DorteRelFileClientFactory(module, context, gson)
        }

        @JvmStatic
        public fun provideDorteRelFileClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson,
        ): FileClient<DorteRelListDTO> {
            // The message states the @Provides rule: this module method is treated as
            // non-nullable.
            return Preconditions2.checkNotNull(module.provideDorteRelFileClient(context, gson),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
