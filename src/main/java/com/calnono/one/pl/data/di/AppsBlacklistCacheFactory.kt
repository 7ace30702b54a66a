/*
 * Builds the AppsBlacklistDTO asset reader that is handed out through dependency injection. create
 * only stores the module and the two providers. Each get() resolves Context and Gson, then
 * provideAppsBlacklistCache passes them to AppsBlacklistModule.createAppsBlacklistCache and
 * rejects a null result.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.assets.AssetFileReader
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import com.calnono.one.pl.data.feature.security.dto.AppsBlacklistDTO
import javax.inject.Provider

class AppsBlacklistCacheFactory(
        private val module: AppsBlacklistModule,
        private val context: Provider<Context>,
        private val gson: Provider<Gson>
) : Factory<AssetFileReader<AppsBlacklistDTO>> {
    /**
     * Nothing here keeps the result, so every call asks the module again and receives a newly
     * constructed AssetFileReader.
     */
    public override fun `get`(): AssetFileReader<AppsBlacklistDTO> =
            provideAppsBlacklistCache(module, context.`get`(), gson.`get`())

    public companion object {
        @JvmStatic
        fun create(
                module: AppsBlacklistModule,
                context: Provider<Context>,
                gson: Provider<Gson>
        ): AppsBlacklistCacheFactory = AppsBlacklistCacheFactory(module, context, gson)

        // Dagger's Preconditions.checkNotNull throws a NullPointerException carrying the message
        // below when the module returns null, so consumers never receive null.
        @JvmStatic
        fun provideAppsBlacklistCache(
                module: AppsBlacklistModule,
                context: Context,
                gson: Gson
        ): AssetFileReader<AppsBlacklistDTO> = Preconditions.checkNotNull(module.createAppsBlacklistCache(context, gson), "Cannot return null from a non-@Nullable @Provides method")
    }
}
