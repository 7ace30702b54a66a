/*
 * Supplies a FileClient typed to RibbonAndWhatsNewDTO, obtained from
 * DataPublicFilesModule.provideRibbonAndWhatsNewAssetFileClient. The matching AssetFileReader
 * comes from provideRibbonAndWhatsNewFileClient in RibbonAndWhatsNewContextFactory. get resolves
 * Context and Gson afresh on each call, so this factory keeps no client.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.RibbonAndWhatsNewDTO
import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RibbonAndWhatsNewStorageContextFactory(
    private val module: DataPublicFilesModule,
    private val contextProvider: Provider<Context>,
    private val gsonProvider: Provider<Gson>
) : Factory<FileClient<RibbonAndWhatsNewDTO>> {

    /**
     * Context is obtained before Gson, and a throwing provider stops the call before the module
     * runs.
     */
    override fun get(): FileClient<RibbonAndWhatsNewDTO> {
        return provideRibbonAndWhatsNewStorageContext(module, contextProvider.get(), gsonProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            module: DataPublicFilesModule,
            contextProvider: Provider<Context>,
            gsonProvider: Provider<Gson>
        ): RibbonAndWhatsNewStorageContextFactory {
            return RibbonAndWhatsNewStorageContextFactory(module, contextProvider, gsonProvider)
        }

        @MethodMarker
        fun provideRibbonAndWhatsNewStorageContext(
            module: DataPublicFilesModule,
            context: Context,
            gson: Gson
        ): FileClient<RibbonAndWhatsNewDTO> {
            // The module's result is returned unchanged unless it is null, in which case
            // NullPointerException is thrown with this message.
            return Preconditions.checkNotNull(
                module.provideRibbonAndWhatsNewAssetFileClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
