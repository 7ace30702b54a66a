/*
 * Adapts PublicFilesModule.provideTricksAssetsClient to Dagger's Factory interface. The
 * constructor keeps the module and two Providers, and get() resolves a Context and a Gson from
 * them and builds a reader through the static method below.
 */
package app.di.providers

import android.content.Context
import annotations.MethodMarker
import app.assets.AssetFileReader
import com.google.gson.Gson
import com.calnono.one.publicfiles.financing.tricks.model.TricksWrapperDTO
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider

class TricksAssetsClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>,
) : Factory<AssetFileReader<TricksWrapperDTO>> {

    override fun get(): AssetFileReader<TricksWrapperDTO> =
        provideTricksAssetsClient(module, context.get(), gson.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>,
        ): TricksAssetsClientFactory =
            TricksAssetsClientFactory(module, context, gson)

        // Throws NullPointerException with the given message when the module returns null.
        @MethodMarker
        @JvmStatic
        fun provideTricksAssetsClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson,
        ): AssetFileReader<TricksWrapperDTO> =
            Preconditions2.checkNotNull(
                module.provideTricksAssetsClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
