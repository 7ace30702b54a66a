/*
 * Builds the AssetFileReader<AppConfigDTO> for the injection graph. get() pulls a Context and a
 * Gson from their providers and hands them to PublicFilesModule.provideAppConfigAssetsClient
 * through the static provide method below.
 */
package app.di.providers

import android.content.Context
import app.assets.AssetFileReader
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO
import javax.inject.Provider

class AppConfigAssetsClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>
) : Factory<AssetFileReader<AppConfigDTO>> {
    override fun get(): AssetFileReader<AppConfigDTO> {
        // Kotlin evaluates arguments left to right, so context is resolved before gson, once per
        // call; no reader is kept between calls.
        return provideAppConfigAssetsClient(module, context.get(), gson.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>
        ): AppConfigAssetsClientFactory =
            AppConfigAssetsClientFactory(module, context, gson)

        @JvmStatic
        fun provideAppConfigAssetsClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson
        ): AssetFileReader<AppConfigDTO> {
            // A null reader from the module ends in a NullPointerException here, so a returned
            // value is not null.
            return Preconditions2.checkNotNull(
                module.provideAppConfigAssetsClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
