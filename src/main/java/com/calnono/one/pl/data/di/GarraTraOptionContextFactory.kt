/*
 * Builds an AssetFileReader typed to GarraTraOptionWrapperDTO by handing a Context and a Gson to
 * DataPublicFilesModule.provideGarraTraOptionFileClient. create only stores the module and the two
 * providers. get resolves both providers and routes the values through the companion method
 * provideGarraTraOptionContext, which callers can also use directly with values they already hold.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.assets.AssetFileReader
import com.google.gson.Gson
import com.calnono.one.pl.data.feature.webview.operative.model.GarraTraOptionWrapperDTO
import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Supplies the AssetFileReader for GarraTraOptionWrapperDTO through DataPublicFilesModule.
 * Nothing is cached, so every get() asks the module again.
 */
class GarraTraOptionContextFactory(
    private val module: DataPublicFilesModule,
    private val contextProvider: Provider<Context>,
    private val gsonProvider: Provider<Gson>
) : Factory<AssetFileReader<GarraTraOptionWrapperDTO>> {

    /**
     * Context is resolved before Gson because Kotlin evaluates arguments left to right, so a
     * provider that throws stops the call before the module is reached.
     */
    override fun get(): AssetFileReader<GarraTraOptionWrapperDTO> {
        return provideGarraTraOptionContext(module, contextProvider.get(), gsonProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            module: DataPublicFilesModule,
            contextProvider: Provider<Context>,
            gsonProvider: Provider<Gson>
        ): GarraTraOptionContextFactory {
            // No provider is queried at creation, so a misconfigured provider only fails on the
            // first get.
            return GarraTraOptionContextFactory(module, contextProvider, gsonProvider)
        }

        @MethodMarker
        fun provideGarraTraOptionContext(
            module: DataPublicFilesModule,
            context: Context,
            gson: Gson
        ): AssetFileReader<GarraTraOptionWrapperDTO> {
            // If the module returns null, checkNotNull throws NullPointerException with this
            // message, so null never reaches the caller; any other result is returned unchanged.
            return Preconditions.checkNotNull(
                module.provideGarraTraOptionFileClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
