/*
 * Supplies a FileClient of MerchantsWrapperDTO from the module, using a Context and Gson. Each get
 * resolves both Providers and calls provideMerchantsWrapperFileClient, which forwards to the
 * module's provideMerchantsFileClient.
 */
package app.di.providers

import android.content.Context
import app.storage3.FileClient
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.merchants.model.MerchantsWrapperDTO
import javax.inject.Provider

class MerchantsWrapperFileClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>,
) : Factory<FileClient<MerchantsWrapperDTO>> {

    /**
     * Positional arguments follow the helper's order: module, Context, then Gson.
     */
    override fun get(): FileClient<MerchantsWrapperDTO> =
        provideMerchantsWrapperFileClient(module, context.get(), gson.get())

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>,
        ) = MerchantsWrapperFileClientFactory(module, context, gson)

        // If the module returns null, this throws NullPointerException with the @Provides message,
        // so callers never receive a null FileClient.
        @JvmStatic
        fun provideMerchantsWrapperFileClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson,
        ): FileClient<MerchantsWrapperDTO> =
            Preconditions2.checkNotNull(
                module.provideMerchantsFileClient(
                    context = context,
                    gson = gson,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
