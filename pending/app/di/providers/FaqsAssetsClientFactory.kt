/*
 * Supplies an AssetFileReader<FaqsWrapperDTO> by giving a Context and a Gson from their providers
 * to PublicFilesModule.provideFaqsAssetsClient. create wraps the providers, and get() resolves
 * them and delegates to the static provide method.
 */
package app.di.providers

import android.content.Context
import app.assets.AssetFileReader
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.faqs.model.FaqsWrapperDTO
import javax.inject.Provider

class FaqsAssetsClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>
) : Factory<AssetFileReader<FaqsWrapperDTO>> {
    override fun get(): AssetFileReader<FaqsWrapperDTO> {
        // context.get() runs before gson.get(), and both run again on each call, so the module is
        // asked for a reader every time.
        return provideFaqsAssetsClient(module, context.get(), gson.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>
        ): FaqsAssetsClientFactory =
            FaqsAssetsClientFactory(module, context, gson)

        @JvmStatic
        fun provideFaqsAssetsClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson
        ): AssetFileReader<FaqsWrapperDTO> {
            // Throws a NullPointerException with this message when the module yields null, rather
            // than letting null reach the caller.
            return Preconditions2.checkNotNull(
                module.provideFaqsAssetsClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
