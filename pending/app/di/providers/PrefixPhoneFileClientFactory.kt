/*
 * Supplies a FileClient of PrefixPhoneDTO, the type PrefixPhoneDataSourceFactory takes as its
 * fileClient Provider. The module's providePrefixPhoneFileClient builds it from a Context and
 * Gson. Each get resolves both Providers and routes them through the static helper.
 */
package app.di.providers

import android.content.Context
import app.storage3.FileClient
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.prefixphone.model.PrefixPhoneDTO
import javax.inject.Provider

class PrefixPhoneFileClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>,
) : Factory<FileClient<PrefixPhoneDTO>> {

    /**
     * No instance is kept between calls, so each call yields whatever the module returns at that
     * time.
     */
    override fun get(): FileClient<PrefixPhoneDTO> =
        providePrefixPhoneFileClient(module, context.get(), gson.get())

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>,
        ) = PrefixPhoneFileClientFactory(module, context, gson)

        // This only adds the null check. A null module result throws with the @Provides message.
        @JvmStatic
        fun providePrefixPhoneFileClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson,
        ): FileClient<PrefixPhoneDTO> =
            Preconditions2.checkNotNull(
                module.providePrefixPhoneFileClient(
                    context = context,
                    gson = gson,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
