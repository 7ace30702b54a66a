/*
 * Supplies the asset-reading source for LordaTixWrapperDTO. It resolves a Context and a Gson,
 * passes them to PublicFilesModule.provideLordaTixAssetsClient, and rejects a null result. The
 * reader it yields is one of the three inputs that the composite LordaTix factory gathers.
 */
package app.di.providers

import android.content.Context
import app.assets.AssetFileReader
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.lordatix.model.LordaTixWrapperDTO
import javax.inject.Provider

/**
 * Factory for AssetFileReader<LordaTixWrapperDTO>. This is the type
 * LordaTixCompositeClientFactory takes as its assets source.
 */
class LordaTixAssetsClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>
) : Factory<AssetFileReader<LordaTixWrapperDTO>> {
    override fun get(): AssetFileReader<LordaTixWrapperDTO> {
        // Both providers are read on every call, context first, and the module builds the reader
        // anew each time.
        return provideLordaTixAssetsClient(module, context.get(), gson.get())
    }

    companion object {
        /**
         * Only stores the module and the two providers; nothing is resolved until get() is called.
         */
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>
        ): LordaTixAssetsClientFactory =
            LordaTixAssetsClientFactory(module, context, gson)

        @JvmStatic
        fun provideLordaTixAssetsClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson
        ): AssetFileReader<LordaTixWrapperDTO> {
            // A null from the module throws a NullPointerException with this message instead of
            // being returned.
            return Preconditions2.checkNotNull(
                module.provideLordaTixAssetsClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
