/*
 * Supplies an AssetFileReader typed to RibbonAndWhatsNewDTO from
 * DataPublicFilesModule.provideRibbonAndWhatsNewFileClient, given a Context and a Gson. create
 * only stores the module and providers. get resolves Context and then Gson each time and forwards
 * them to the companion provide method, which turns a null module result into an exception.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.assets.AssetFileReader
import com.google.gson.Gson
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.RibbonAndWhatsNewDTO
import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RibbonAndWhatsNewContextFactory(
    private val module: DataPublicFilesModule,
    private val contextProvider: Provider<Context>,
    private val gsonProvider: Provider<Gson>
) : Factory<AssetFileReader<RibbonAndWhatsNewDTO>> {

    override fun get(): AssetFileReader<RibbonAndWhatsNewDTO> {
        return provideRibbonAndWhatsNewContext(module, contextProvider.get(), gsonProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            module: DataPublicFilesModule,
            contextProvider: Provider<Context>,
            gsonProvider: Provider<Gson>
        ): RibbonAndWhatsNewContextFactory {
            return RibbonAndWhatsNewContextFactory(module, contextProvider, gsonProvider)
        }

        /**
         * Callable without a factory when Context and Gson are already at hand.
         */
        @MethodMarker
        fun provideRibbonAndWhatsNewContext(
            module: DataPublicFilesModule,
            context: Context,
            gson: Gson
        ): AssetFileReader<RibbonAndWhatsNewDTO> {
            // A null result throws NullPointerException with this message; no result is cached.
            return Preconditions.checkNotNull(
                module.provideRibbonAndWhatsNewFileClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
