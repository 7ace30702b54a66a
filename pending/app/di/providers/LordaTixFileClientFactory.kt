/*
 * Supplies the local FileClient<LordaTixWrapperDTO> from a Context and a Gson through
 * PublicFilesModule.provideLordaTixFileClient. get() resolves both providers, and the static
 * provide method calls the module and checks that the result is not null.
 */
package app.di.providers

import android.content.Context
import app.storage3.FileClient
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.lordatix.model.LordaTixWrapperDTO
import javax.inject.Provider

/**
 * Factory for the local FileClient<LordaTixWrapperDTO>. This is the same type passed as
 * fileClient to LordaTixCompositeClientFactory.
 */
class LordaTixFileClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>
) : Factory<FileClient<LordaTixWrapperDTO>> {
    override fun get(): FileClient<LordaTixWrapperDTO> {
        // Resolution order is context, then gson, on each call; the module is asked again every
        // time and nothing is reused here.
        return provideLordaTixFileClient(module, context.get(), gson.get())
    }

    companion object {
        /**
         * Wraps the providers without calling them; a missing Context or Gson binding only shows
         * when get() runs.
         */
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>
        ): LordaTixFileClientFactory =
            LordaTixFileClientFactory(module, context, gson)

        @JvmStatic
        fun provideLordaTixFileClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson
        ): FileClient<LordaTixWrapperDTO> {
            // Throws a NullPointerException carrying this message if the module returns null.
            return Preconditions2.checkNotNull(
                module.provideLordaTixFileClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
