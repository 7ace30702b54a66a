/*
 * Supplies a FileClient<FaqsWrapperDTO> by passing a Context and a Gson to
 * PublicFilesModule.provideFaqsFileClient. It takes the same inputs as the Faqs assets factory but
 * produces the file-client type instead of the asset reader.
 */
package app.di.providers

import android.content.Context
import app.storage3.FileClient
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.faqs.model.FaqsWrapperDTO
import javax.inject.Provider

class FaqsFileClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>
) : Factory<FileClient<FaqsWrapperDTO>> {
    override fun get(): FileClient<FaqsWrapperDTO> {
        // Resolves context and then gson on each call and returns whatever the module builds; no
        // instance is held here.
        return provideFaqsFileClient(module, context.get(), gson.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>
        ): FaqsFileClientFactory =
            FaqsFileClientFactory(module, context, gson)

        @JvmStatic
        fun provideFaqsFileClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson
        ): FileClient<FaqsWrapperDTO> {
            // A null FileClient from the module becomes a NullPointerException, so callers get a
            // usable client or an exception.
            return Preconditions2.checkNotNull(
                module.provideFaqsFileClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
