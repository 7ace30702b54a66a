/*
 * Dagger factory that supplies a FileClient of RendaTorWrapperDTO from PublicFilesModule. Each get
 * call resolves a Context and a Gson from their providers and hands them to provideFileClient.
 * That method forwards them to the module and rejects a null result. create stores the module and
 * providers without resolving them.
 */
package app.di.providers

import dagger.internal.Factory as e_2
import dagger.internal.Preconditions as i_2
import android.content.Context
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.publicfiles.rendator.model.RendaTorWrapperDTO
import javax.inject.Provider as a_2

class RendaTorFileClientFactory(
    private val module: PublicFilesModule,
    private val contextProvider: a_2<Context>,
    private val gsonProvider: a_2<Gson>,
) : e_2<FileClient<RendaTorWrapperDTO>> {
    /**
     * @see PublicFilesModule.provideRendaTorFileClient
     */
    override fun get(): FileClient<RendaTorWrapperDTO> = provideFileClient(
        module,
        contextProvider.get(),
        gsonProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            contextProvider: a_2<Context>,
            gsonProvider: a_2<Gson>,
        ): RendaTorFileClientFactory = RendaTorFileClientFactory(
            module,
            contextProvider,
            gsonProvider,
        )

        // A null return from the module throws a NullPointerException carrying the message below.
        @JvmStatic
        fun provideFileClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson,
        ): FileClient<RendaTorWrapperDTO> = i_2.checkNotNull(
            module.provideRendaTorFileClient(context, gson),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
