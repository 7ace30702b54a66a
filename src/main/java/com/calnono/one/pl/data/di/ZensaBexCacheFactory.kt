/*
 * Builds the ZensaBexConfigDto AssetFileReader that is handed out through injection. get()
 * resolves Context and Gson, and provideZensaBexCache passes them to
 * ZensaBexModule.createZensaBexCache.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.assets.AssetFileReader
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.ZensaBexConfigDto
import javax.inject.Provider

class ZensaBexCacheFactory(
    private val module: ZensaBexModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>
) : Factory<AssetFileReader<ZensaBexConfigDto>> {
    /**
     * Each call returns a fresh reader, since the module constructs a new one every time.
     */
    public override fun `get`(): AssetFileReader<ZensaBexConfigDto> =
        provideZensaBexCache(module, context.`get`(), gson.`get`())

    public companion object {
        @JvmStatic
        fun create(
            module: ZensaBexModule,
            context: Provider<Context>,
            gson: Provider<Gson>
        ): ZensaBexCacheFactory = ZensaBexCacheFactory(module, context, gson)

        // Dagger's Preconditions.checkNotNull throws NullPointerException with the message below
        // if the module returns null, so a missing reader fails here rather than later.
        @JvmStatic
        fun provideZensaBexCache(
            module: ZensaBexModule,
            context: Context,
            gson: Gson
        ): AssetFileReader<ZensaBexConfigDto> = Preconditions.checkNotNull(module.createZensaBexCache(context, gson), "Cannot return null from a non-@Nullable @Provides method")
    }
}
