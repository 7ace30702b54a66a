/*
 * Hands out a FileClient typed to GarraTraOptionWrapperDTO, built by DataPublicFilesModule from a
 * Context and a Gson. It has the same shape as GarraTraOptionContextFactory. create stores the
 * module and providers, get forwards resolved values to the companion provide method, and that
 * method rejects a null module result before returning.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.pl.data.feature.webview.operative.model.GarraTraOptionWrapperDTO
import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Supplies the FileClient for GarraTraOptionWrapperDTO. Each get() resolves Context and Gson
 * again and calls the module again.
 */
class GarraTraOptionStorageContextFactory(
    private val module: DataPublicFilesModule,
    private val contextProvider: Provider<Context>,
    private val gsonProvider: Provider<Gson>
) : Factory<FileClient<GarraTraOptionWrapperDTO>> {

    /**
     * Context is fetched before Gson, since Kotlin evaluates arguments left to right; a throwing
     * provider prevents the module call.
     */
    override fun get(): FileClient<GarraTraOptionWrapperDTO> {
        return provideGarraTraOptionStorageContext(module, contextProvider.get(), gsonProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            module: DataPublicFilesModule,
            contextProvider: Provider<Context>,
            gsonProvider: Provider<Gson>
        ): GarraTraOptionStorageContextFactory {
            // Creation performs no lookups; the providers are first read when get runs.
            return GarraTraOptionStorageContextFactory(module, contextProvider, gsonProvider)
        }

        /**
         * Callable without a factory instance when Context and Gson are already available, with
         * the same null check as get.
         */
        @MethodMarker
        fun provideGarraTraOptionStorageContext(
            module: DataPublicFilesModule,
            context: Context,
            gson: Gson
        ): FileClient<GarraTraOptionWrapperDTO> {
            // The FileClient comes from provideGarraTraOptionAssetFileClient, while the
            // AssetFileReader comes from provideGarraTraOptionFileClient. A null result throws
            // NullPointerException.
            return Preconditions.checkNotNull(
                module.provideGarraTraOptionAssetFileClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
